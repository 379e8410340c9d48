package unnamed;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

/**
 * Starts the page's refresh task only when the given code is 60235.
 */
final class DetailRefreshTask implements Runnable {
    private int requestCode;
    private OrderDetailResultListener owner;

    DetailRefreshTask(OrderDetailResultListener listener, int code) {
        owner = listener;
        requestCode = code;
    }

    @Override
    public final void run() {
        if (requestCode == 60235) {
            // The refresh runs on its own thread.
            new Thread(WeShopOrderDetailPage.getRefreshTask(owner.page)).start();
        }
    }
}
