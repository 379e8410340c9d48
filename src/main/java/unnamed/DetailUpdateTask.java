/*
 * Posted by DetailLoadTask when the loaded order status is not successful; it shows that status
 * message on the detail page.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

final class DetailUpdateTask implements Runnable {
    private DetailLoadTask task;

    DetailUpdateTask(DetailLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(task.page, WeShopOrderDetailPage.getActivity(task.page), WeShopOrderDetailPage.getOrderResult(task.page).status.message);
    }
}
