/*
 * Posted to the detail page's handler when DetailLoadTask throws; it shows the exception's message
 * on the page's activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

final class DetailErrorTask implements Runnable {
    private DetailLoadTask task;
    private Exception error;

    DetailErrorTask(DetailLoadTask task, Exception e) {
        this.task = task;
        error = e;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(task.page, WeShopOrderDetailPage.getActivity(task.page), error.getMessage());
    }
}
