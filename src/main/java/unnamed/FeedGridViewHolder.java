/*
 * Caches the child views of a type 4 grid row for PersonalCenterListAdapter, which looks them up
 * once per inflated row; thumbnail holds the recommended badge and imageView the image grid. The
 * constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopPersonalCenterView;

public final class FeedGridViewHolder
{

    RoundImageView avatar;
    LinearLayout containerLayout;
    View divider;
    TextView nameView;
    LayoutImageView imageView;
    TextView priceView;
    TextView subtitleView;
    ImageView thumbnail;
    TextView titleView;

    FeedGridViewHolder(WeShopPersonalCenterView view)
    {
    }
}
