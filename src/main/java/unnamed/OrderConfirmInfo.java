package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Order confirmation page parsed from JSON.
 */
public final class OrderConfirmInfo
    implements Serializable
{

    public OrderConfirmInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        // Receivers and seller items are created first, so they are empty rather than null when
        // keys are missing.
        receivers = new ArrayList();
        sellerItems = new ArrayList();
        if(jsonobjectreader != null)
        {
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            // Guarantee is null when absent even if ShowGuarantee is true.
            if(jsonobjectreader.has("Guarantee"))
                guarantee = new ActionItem(jsonobjectreader.getObject("Guarantee"));
            else
                guarantee = null;
            String s;
            boolean flag;
            JsonArrayReader jsonarrayreader;
            int i;
            JsonArrayReader jsonarrayreader1;
            int j;
            // Missing strings become empty and missing flags false.
            if(jsonobjectreader.has("Title"))
                s = jsonobjectreader.getString("Title");
            else
                s = "";
            title = s;
            if(jsonobjectreader.has("ConfirmText"))
                s = jsonobjectreader.getString("ConfirmText");
            else
                s = "";
            confirmText = s;
            if(jsonobjectreader.has("ShowGuarantee"))
                flag = jsonobjectreader.getBoolean("ShowGuarantee");
            else
                flag = false;
            showGuarantee = flag;
            if(jsonobjectreader.has("HasAddrList"))
                flag = jsonobjectreader.getBoolean("HasAddrList");
            else
                flag = false;
            hasAddressList = flag;
            if(jsonobjectreader.has("OrderIdentity"))
                s = jsonobjectreader.getString("OrderIdentity");
            else
                s = "";
            orderIdentity = s;
            // Each receiver and seller entry must be a JSON object or parsing throws.
            if(jsonobjectreader.has("ReceiverList"))
            {
                jsonarrayreader = jsonobjectreader.getArray("ReceiverList");
                i = jsonarrayreader.values.size();
                for(int i1 = 0; i1 < i; i1++)
                    receivers.add(new ReceiverInfo(jsonarrayreader.getObject(i1)));

            }
            if(jsonobjectreader.has("CartItemSellerList"))
            {
                jsonarrayreader1 = jsonobjectreader.getArray("CartItemSellerList");
                j = jsonarrayreader1.values.size();
                for(int k = 0; k < j; k++)
                    sellerItems.add(new CartSellerItem(jsonarrayreader1.getObject(k)));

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
