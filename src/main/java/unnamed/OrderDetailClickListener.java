/*
 * Click handler on the order detail page: each click sends the stored ActionItem through
 * ActionDispatcher.dispatch with the page's activity, and the third argument is null.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class OrderDetailClickListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailClickListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), item, null);
    }
}
