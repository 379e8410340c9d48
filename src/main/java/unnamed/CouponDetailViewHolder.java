/*
 * Holds the image and text views of one detailed coupon row so a list can fill them without
 * repeated lookups; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponDetailViewHolder
{

    ImageView icon;
    TextView title;
    TextView price;
    TextView counts;
    TextView status;
    TextView acceptButton;
    TextView rejectButton;
    TextView condition;

    CouponDetailViewHolder(MyCouponActivity activity)
    {
    }
}
