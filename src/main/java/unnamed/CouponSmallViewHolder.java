/*
 * Holds the icon, name and validity views of a compact coupon row; the constructor keeps no
 * reference.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponSmallViewHolder
{

    ImageView icon;
    TextView name;
    TextView validity;

    CouponSmallViewHolder(MyCouponActivity activity)
    {
    }
}
