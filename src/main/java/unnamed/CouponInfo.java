package unnamed;

import java.io.Serializable;

/**
 * Coupon result parsed from JSON; both fields stay null when absent or when the reader is null.
 */
public final class CouponInfo
    implements Serializable
{

    public CouponInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(jsonobjectreader.has("Coupon"))
                coupon = new CouponItem(jsonobjectreader.getObject("Coupon"));
            else
                coupon = null;
        }
    }

    private static final long serialVersionUID = 6458271075265490159L;
    public ActionResult statusInfo;
    public CouponItem coupon;
}
