package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cart grouped by seller, parsed from JSON.
 */
public final class CartSellerListInfo
    implements Serializable
{

    public CartSellerListInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            // The seller list stays null when its key is absent, unlike most list fields here.
            if(jsonobjectreader.has("CartItemSellerList"))
            {
                sellerList = new ArrayList();
                JsonArrayReader jsonarrayreader = jsonobjectreader.getArray("CartItemSellerList");
                for(int i = 0; i < jsonarrayreader.values.size(); i++)
                    sellerList.add(new SellerShippingInfo(jsonarrayreader.getObject(i)));

            }
        }
    }

    private static final long serialVersionUID = 8812608498309329145L;
    public ActionResult statusInfo;
    public ArrayList sellerList;
}
