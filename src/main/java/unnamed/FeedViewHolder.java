/*
 * Caches the child views of a type 3 feed row, which PersonalCenterListAdapter looks up once per
 * inflated row and keeps on the row's tag; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopPersonalCenterView;

public final class FeedViewHolder
{

    RoundImageView avatar;
    LinearLayout containerLayout;
    View divider;
    LinearLayout imageLayout;
    TextView nameView;
    TextView priceView;
    TextView subtitleView;
    ImageView thumbnail;
    TextView titleView;

    FeedViewHolder(WeShopPersonalCenterView view)
    {
    }
}
