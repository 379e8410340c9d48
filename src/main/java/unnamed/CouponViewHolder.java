package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponViewHolder
{

    ImageView icon;
    TextView title;
    TextView price;
    TextView date;
    TextView status;

    CouponViewHolder(MyCouponActivity mycouponactivity)
    {
    }
}
