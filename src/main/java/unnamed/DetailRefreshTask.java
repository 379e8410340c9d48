/*
 * Runs after a result from a screen the detail page opened; only result code 60235 starts the
 * page's refresh task on a new thread, and other codes do nothing.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

final class DetailRefreshTask implements Runnable {
    private int resultCode;
    private OrderDetailResultListener owner;

    DetailRefreshTask(OrderDetailResultListener listener, int resultCode) {
        owner = listener;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getRefreshTask(owner.page)).start();
        }
    }
}
