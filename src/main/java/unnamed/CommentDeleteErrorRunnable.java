/*
 * Runnable that shows the server's message for a failed comment deletion on the detail page,
 * reaching the page view through the delete task's click listener and its adapter.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class CommentDeleteErrorRunnable implements Runnable {
    private CommentDeleteTask task;
    private ActionResult result;

    CommentDeleteErrorRunnable(CommentDeleteTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.click.adapter.pageView, WeShopDetailPageView.getActivity(this.task.click.adapter.pageView), this.result.message);
    }
}
