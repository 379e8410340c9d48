/*
 * Holds the icon, title, price, condition and validity views of a standard coupon row; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponViewHolder
{

    ImageView icon;
    TextView title;
    TextView price;
    TextView condition;
    TextView validity;

    CouponViewHolder(MyCouponActivity activity)
    {
    }
}
