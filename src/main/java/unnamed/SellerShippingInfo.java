/*
 * Reads one seller's shipping fee from JSON: Yunfei becomes a ShippingFeeInfo and SellerUid
 * becomes an int.
 */
package unnamed;

import java.io.Serializable;

public final class SellerShippingInfo
    implements Serializable
{

    public SellerShippingInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            if(reader.has("Yunfei"))
                yunfei = new ShippingFeeInfo(reader.getObject("Yunfei"));
            else
                yunfei = null;
            int uid;
            // SellerUid is read with getInt into an int and defaults to 0 when absent; Yunfei is
            // null when absent.
            if(reader.has("SellerUid"))
                uid = reader.getInt("SellerUid");
            else
                uid = 0;
            sellerUid = uid;
        }
    }

    private static final long serialVersionUID = 253798038537856506L;
    public ShippingFeeInfo yunfei;
    public int sellerUid;
}
