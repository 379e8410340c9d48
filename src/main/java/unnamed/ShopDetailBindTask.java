/*
 * Copies the loaded shop record into the detail screen's views, and does nothing while the record
 * is null. Each field is checked against the empty string before it is used. An empty field either
 * leaves its view as it was or, for hours and phone, gets a fixed placeholder. A page URL, if
 * present, is loaded into the detail web view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundDetailView;

public final class ShopDetailBindTask implements Runnable {

	private WeShopAroundDetailView view;

	public ShopDetailBindTask(WeShopAroundDetailView view) {

		this.view = view;
	}

	@Override
	public final void run() {

		// Fields are compared with equals, so each text field used below must be non-null once the
		// record exists.
		if (WeShopAroundDetailView.getShopInfo(view) != null) {
			if (!WeShopAroundDetailView.getShopInfo(view).name.equals("")) {
				WeShopAroundDetailView.getTitleView(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
				WeShopAroundDetailView.getActivity(view).setHeader(WeShopAroundDetailView.getShopInfo(view).name, null);
			} else {
				// Without a name, the activity title falls back to a fixed resource and the title
				// view is left as it was.
				WeShopAroundDetailView.getActivity(view).setTitle(R.string.tab_weshop_kxd);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals("")) {
				WeShopAroundDetailView.getActivity(view).imageLoader.displayImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopInfo(view).imageUrl,
						WeShopAroundDetailView.getImageView(view), null, 70, 70, "", 0);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).openHours.equals("")) {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(view).openHours);
			} else {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getShopInfo(view).description.equals("")) {
				WeShopAroundDetailView.getDescriptionView(view).setText(WeShopAroundDetailView.getShopInfo(view).description);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShopInfo(view).address);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(view).setText(R.string.none);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).webUrl.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).webUrl);
			}
			if (!WeShopAroundDetailView.getShopInfo(view).subtitle.equals("")) {
				WeShopAroundDetailView.getSubtitleView(view).setText(WeShopAroundDetailView.getShopInfo(view).subtitle);
			}
			// Only discount type 1 shows the badge with its colour. Any other value hides it with
			// INVISIBLE, which keeps its layout space.
			switch (WeShopAroundDetailView.getShopInfo(view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(view).setText("折");
				WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(R.color.shop_detail_discount));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
			}
		}
	}
}
