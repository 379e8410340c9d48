package unnamed;

import java.io.Serializable;

/**
 * Shipping fee for one seller.
 */
public final class SellerShippingInfo
    implements Serializable
{

    public SellerShippingInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            if(jsonobjectreader.has("Yunfei"))
                yunfei = new ShippingFeeInfo(jsonobjectreader.getObject("Yunfei"));
            else
                yunfei = null;
            int i;
            // Seller id is read as an int here though order data reads it as a long; a missing id
            // becomes 0.
            if(jsonobjectreader.has("SellerUid"))
                i = jsonobjectreader.getInt("SellerUid");
            else
                i = 0;
            sellerUid = i;
        }
    }

    private static final long serialVersionUID = 253798038537856506L;
    public ShippingFeeInfo yunfei;
    public int sellerUid;
}
