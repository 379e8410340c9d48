/*
 * Builds a seller shipping list from a parsed JSON object. StatusInfo becomes an ActionResult, and
 * each CartItemSellerList entry becomes a SellerShippingInfo, kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CartSellerListInfo
    implements Serializable
{

    public CartSellerListInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("CartItemSellerList"))
            {
                // The list is created only when the key is present, so a missing
                // CartItemSellerList leaves sellerList null rather than empty.
                sellerList = new ArrayList();
                JsonArrayReader array = reader.getArray("CartItemSellerList");
                for(int i = 0; i < array.values.size(); i++)
                    sellerList.add(new SellerShippingInfo(array.getObject(i)));

            }
        }
    }

    private static final long serialVersionUID = 8812608498309329145L;
    public ActionResult statusInfo;
    public ArrayList sellerList;
}
