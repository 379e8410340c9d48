/*
 * Caches the five views of one ShopListAdapter row, found once when the row is inflated and stored
 * as its tag.
 */
package unnamed;

import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopAroundView;

public final class ShopViewHolder
{
    RoundImageView logoImage;
    TextView nameView;
    TextView hoursView;
    TextView distanceView;
    TextView discountView;
    
    public ShopViewHolder(WeShopAroundView view) {}
}
