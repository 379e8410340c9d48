/*
 * Loads the order detail for the activity's action id and stores the result on the page. On a
 * successful status it calls page.refresh(). A failed status posts DetailUpdateTask and an
 * exception posts DetailErrorTask, both to the page's handler, which shows the message.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class DetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public DetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.applyResult(page, LogUtil.loadOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getActivity(page).action.id));
            if (WeShopOrderDetailPage.getOrderResult(page).status.success) {
                page.refresh();
            } else {
                WeShopOrderDetailPage.getHandler(page).post(new DetailUpdateTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new DetailErrorTask(this, e));
        }
    }
}
