/*
 * Opens the phone dialer with the shop's number when tapped, and does nothing if the number is
 * empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import welvavan.com.client3499656.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener {
	private WeShopAroundDetailView view;
	private ShopInfo2 shop;

	public DialClickListener(WeShopAroundDetailView view, ShopInfo2 shop) {
		this.view = view;
		this.shop = shop;
	}

	@Override
	public final void onClick(View v) {
		if (!shop.phone.equals("")) {
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ shop.phone));
			// NEW_TASK lets the dial screen start in a task of its own.
			dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(view).startActivity(dialIntent);
		}
	}
}
