/*
 * Caches the eight views of one my-orders row. MyOrderAdapter stores it as the row's tag so
 * recycled rows are rebound without findViewById; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopMyOrderView;

public final class MyOrderViewHolder {
	TextView shopName;
	ImageView image;
	TextView statusText;
	TextView itemName;
	TextView priceText;
	TextView countText;
	TextView firstButton;
	TextView secondButton;
	
	MyOrderViewHolder(WeShopMyOrderView view){}
}
