/*
 * Runs on the detail page's handler when a comment post fails. It shows the status message from
 * the server reply through the page's showMessage.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class CommentErrorRunnable implements Runnable {
  private CommentSubmitTask2 task;
  private CommentPostResponse result;

  CommentErrorRunnable(CommentSubmitTask2 task, CommentPostResponse result) {
    this.task = task;
    this.result = result;
  }

  public final void run() {
    WeShopDetailPageView.showMessage(this.task.click.view, WeShopDetailPageView.getActivity(this.task.click.view), this.result.status.message);
  }
}
