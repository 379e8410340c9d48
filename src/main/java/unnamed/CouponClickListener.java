/*
 * Click listener that hands the captured item's coupon section action to ActionDispatcher, using
 * the user-info view's activity as context; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class CouponClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private DynamicItem item;

    public CouponClickListener(WeShopUserInfoView view,
                               DynamicItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                this.item.couponSection.action, null);
    }
}
