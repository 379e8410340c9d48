/*
 * Turns an item detail JSON object into public fields. Nested objects such as the shop, base item,
 * details, comment and buy action are each parsed by their own class, and three arrays fill lists
 * of PropertyInfo, DiscountInfo and RelatedItemInfo. Absent keys give null objects, false for
 * HideCart and an empty title.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemDetailInfo
    implements Serializable
{

    public ItemDetailInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        // The three lists are made before the null check, so they are never null, even for a null
        // reader or a missing array key, and callers can iterate them without checks.
        discounts = new ArrayList();
        properties = new ArrayList();
        relatedItems = new ArrayList();
        if(reader != null)
        {
            int count;
            if(reader.has("BoughtInfo"))
                boughtInfo = new BoughtInfo(reader.getObject("BoughtInfo"));
            else
                boughtInfo = null;
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("OwnerShop"))
                shop = new ShopInfo(reader.getObject("OwnerShop"));
            else
                shop = null;
            if(reader.has("ItemInfo"))
                item = new ItemBaseInfo(reader.getObject("ItemInfo"));
            else
                item = null;
            if(reader.has("ItemDetails"))
                itemDetails = new ItemDetailsInfo(reader.getObject("ItemDetails"));
            else
                itemDetails = null;
            boolean hide;
            JsonArrayReader array;
            int j;
            int k;
            // HideCart defaults to false when absent, so hideCart is true only when the server
            // sends true.
            if(reader.has("HideCart"))
                hide = reader.getBoolean("HideCart");
            else
                hide = false;
            hideCart = hide;
            if(reader.has("Properties"))
            {
                array = reader.getArray("Properties");
                j = 0;
                // Each array element is read with getObject and parsed in index order, so
                // properties keeps the server's order; an empty array adds nothing.
                while(j < array.values.size()) 
                {
                    properties.add(new PropertyInfo(array.getObject(j)));
                    j++;
                }
            }
            if(reader.has("DiscountList"))
            {
                array = reader.getArray("DiscountList");
                k = 0;
                while(k < array.values.size()) 
                {
                    discounts.add(new DiscountInfo(array.getObject(k)));
                    k++;
                }
            }
            if(reader.has("Comment"))
                comments = new CommentInfo(reader.getObject("Comment"));
            else
                comments = null;
            if(reader.has("RelatedItems"))
            {
                array = reader.getArray("RelatedItems");
                // The size is read once before the loop; nothing changes the array inside the
                // loop, so this matches re-reading the size on each pass as the other loops do.
                count = array.values.size();
                for(int i = 0; i < count; i++)
                    relatedItems.add(new RelatedItemInfo(array.getObject(i)));

            }
            if(reader.has("BuyActionItem"))
                buyAction = new ActionItem(reader.getObject("BuyActionItem"));
            else
                buyAction = null;
            String text;
            // With a reader present, title is never null because a missing Title becomes the empty
            // string; a null reader leaves it null.
            if(reader.has("Title"))
                text = reader.getString("Title");
            else
                text = "";
            title = text;
        }
    }

    private static final long serialVersionUID = 5953290776171458005L;
    public BoughtInfo boughtInfo;
    public ActionResult statusInfo;
    public ShopInfo shop;
    public ItemBaseInfo item;
    public ItemDetailsInfo itemDetails;
    public boolean hideCart;
    public ArrayList properties;
    public ArrayList discounts;
    public CommentInfo comments;
    public ArrayList relatedItems;
    public ActionItem buyAction;
    public String title;
}
