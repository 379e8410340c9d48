/*
 * Runnable that applies a prepared set of RelativeLayout params to the shop-home search box, so
 * the change can be posted and applied later on the UI thread.
 */
package unnamed;

import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class SearchLayoutRunnable implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public SearchLayoutRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(this.params);
    }
}
