/*
 * Click listener that dispatches the captured item's service section action through
 * ActionDispatcher with the user-info view's activity. Its body matches ServiceAltClickListener.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class ServiceClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private DynamicItem item;

    public ServiceClickListener(WeShopUserInfoView view,
                                DynamicItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                this.item.serviceSection.action, null);
    }
}
