/*
 * Wraps a JSON response that holds a status result and one coupon.
 */
package unnamed;

import java.io.Serializable;

public final class CouponInfo
    implements Serializable
{

    /**
     * A null reader leaves both fields null. Otherwise each field is null exactly when its key is
     * absent, so callers check coupon before using it.
     */
    public CouponInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("Coupon"))
                coupon = new CouponItem(reader.getObject("Coupon"));
            else
                coupon = null;
        }
    }

    private static final long serialVersionUID = 6458271075265490159L;
    public ActionResult statusInfo;
    public CouponItem coupon;
}
