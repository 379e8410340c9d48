/*
 * Holds an order confirmation response read from JSON: a status, a guarantee action, texts and
 * flags, plus receiver and seller lists built from ReceiverList and CartItemSellerList. The
 * address and submitAction fields are not read here and stay null until other code assigns them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderConfirmInfo
    implements Serializable
{

    public OrderConfirmInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        // Both lists are created before the null check, so they are never null, and they stay
        // empty when the reader is null or the array key is absent.
        receivers = new ArrayList();
        sellerItems = new ArrayList();
        if(reader != null)
        {
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("Guarantee"))
                guarantee = new ActionItem(reader.getObject("Guarantee"));
            else
                guarantee = null;
            // One text variable and one flag variable are reused for each scalar field, and each
            // is reset from the reader or a default before it is stored.
            String text;
            boolean flag;
            JsonArrayReader receiverArray;
            int receiverCount;
            JsonArrayReader sellerArray;
            int sellerCount;
            // Missing string keys give "" and missing boolean keys give false, so with a reader
            // present none of the string fields is null.
            if(reader.has("Title"))
                text = reader.getString("Title");
            else
                text = "";
            title = text;
            if(reader.has("ConfirmText"))
                text = reader.getString("ConfirmText");
            else
                text = "";
            confirmText = text;
            if(reader.has("ShowGuarantee"))
                flag = reader.getBoolean("ShowGuarantee");
            else
                flag = false;
            showGuarantee = flag;
            if(reader.has("HasAddrList"))
                flag = reader.getBoolean("HasAddrList");
            else
                flag = false;
            hasAddressList = flag;
            if(reader.has("OrderIdentity"))
                text = reader.getString("OrderIdentity");
            else
                text = "";
            orderIdentity = text;
            if(reader.has("ReceiverList"))
            {
                receiverArray = reader.getArray("ReceiverList");
                // The count is read once. Each receiver entry becomes one ReceiverInfo in index
                // order, and likewise each seller entry below becomes one CartSellerItem.
                receiverCount = receiverArray.values.size();
                for(int i = 0; i < receiverCount; i++)
                    receivers.add(new ReceiverInfo(receiverArray.getObject(i)));

            }
            if(reader.has("CartItemSellerList"))
            {
                sellerArray = reader.getArray("CartItemSellerList");
                sellerCount = sellerArray.values.size();
                for(int k = 0; k < sellerCount; k++)
                    sellerItems.add(new CartSellerItem(sellerArray.getObject(k)));

            }
        }
    }

    private static final long serialVersionUID = -3333525319525735631L;
    public ActionResult statusInfo;
    public ActionItem guarantee;
    public String title;
    public String confirmText;
    public boolean showGuarantee;
    public boolean hasAddressList;
    public String orderIdentity;
    public ArrayList receivers;
    public ArrayList sellerItems;
    /** The receiver the order goes to, once one is chosen. */
    public ReceiverInfo address;
    /** What the server offers once the order is submitted (paying). */
    public ActionItem submitAction;
}
