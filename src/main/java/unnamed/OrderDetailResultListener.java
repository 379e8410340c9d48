package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

/**
 * Result handler for the order detail page.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This tests the result code against 60234, and the thread it creates is never started.
        if (resultCode == 60234) {
            new Thread(new DetailRefreshTask(this, resultCode));
        }
    }
}
