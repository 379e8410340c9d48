/*
 * Click handler on the order detail page that passes its ActionItem to ActionDispatcher.dispatch,
 * together with the page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), item, null);
    }
}
