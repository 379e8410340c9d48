package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Item detail page parsed from JSON; the three lists are created first so they are never null.
 */
public final class ItemDetailInfo
    implements Serializable
{

    public ItemDetailInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        discounts = new ArrayList();
        properties = new ArrayList();
        relatedItems = new ArrayList();
        if(jsonobjectreader != null)
        {
            int i;
            // Every nested object is null when its key is absent, so callers must check each one.
            if(jsonobjectreader.has("BoughtInfo"))
                boughtInfo = new BoughtInfo(jsonobjectreader.getObject("BoughtInfo"));
            else
                boughtInfo = null;
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(jsonobjectreader.has("OwnerShop"))
                shop = new ShopInfo(jsonobjectreader.getObject("OwnerShop"));
            else
                shop = null;
            if(jsonobjectreader.has("ItemInfo"))
                item = new ItemBaseInfo(jsonobjectreader.getObject("ItemInfo"));
            else
                item = null;
            if(jsonobjectreader.has("ItemDetails"))
                itemDetails = new ItemDetailsInfo(jsonobjectreader.getObject("ItemDetails"));
            else
                itemDetails = null;
            boolean flag;
            JsonArrayReader jsonarrayreader;
            int j;
            JsonObjectReader jsonobjectreader1;
            int k;
            JsonObjectReader jsonobjectreader2;
            // Missing HideCart means the cart is shown.
            if(jsonobjectreader.has("HideCart"))
                flag = jsonobjectreader.getBoolean("HideCart");
            else
                flag = false;
            hideCart = flag;
            // Entries of each array must be objects; a non-object element throws a parse error.
            if(jsonobjectreader.has("Properties"))
            {
                jsonarrayreader = jsonobjectreader.getArray("Properties");
                j = 0;
                while(j < jsonarrayreader.values.size()) 
                {
                    jsonobjectreader1 = jsonarrayreader.getObject(j);
                    PropertyInfo propertyinfo = new PropertyInfo(jsonobjectreader1);
                    properties.add(propertyinfo);
                    j++;
                }
            }
            if(jsonobjectreader.has("DiscountList"))
            {
                jsonarrayreader = jsonobjectreader.getArray("DiscountList");
                k = 0;
                while(k < jsonarrayreader.values.size()) 
                {
                    jsonobjectreader2 = jsonarrayreader.getObject(k);
                    DiscountInfo discountinfo = new DiscountInfo(jsonobjectreader2);
                    discounts.add(discountinfo);
                    k++;
                }
            }
            if(jsonobjectreader.has("Comment"))
                comments = new CommentInfo(jsonobjectreader.getObject("Comment"));
            else
                comments = null;
            if(jsonobjectreader.has("RelatedItems"))
            {
                jsonarrayreader = jsonobjectreader.getArray("RelatedItems");
                i = jsonarrayreader.values.size();
                for(int i1 = 0; i1 < i; i1++)
                    relatedItems.add(new RelatedItemInfo(jsonarrayreader.getObject(i1)));

            }
            if(jsonobjectreader.has("BuyActionItem"))
                buyAction = new ActionItem(jsonobjectreader.getObject("BuyActionItem"));
            else
                buyAction = null;
            String s;
            // Title is read last; a parse error earlier leaves it unset.
            if(jsonobjectreader.has("Title"))
                s = jsonobjectreader.getString("Title");
            else
                s = "";
            title = s;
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
