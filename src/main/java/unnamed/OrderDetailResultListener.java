/*
 * Activity result hook of the order detail page. Here only the request code is checked;
 * DetailRefreshTask judges the result code on its own thread, and the data intent is not read.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen the page opened (request 60234) returned; DetailRefreshTask reloads on 60235.
        if (requestCode == 60234) {
            new Thread(new DetailRefreshTask(this, resultCode)).start();
        }
    }
}
