/*
 * Holds the city name TextView of one ShopCityAdapter row, stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class NameViewHolder
{
    TextView nameView;
    
    public NameViewHolder(WeShopAroundView view) {
    }
}
