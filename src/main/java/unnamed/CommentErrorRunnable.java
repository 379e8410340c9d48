package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Shows the server's message when posting a comment fails; it runs on the view's handler.
 */
final class CommentErrorRunnable implements Runnable {
  private CommentSubmitTask2 parent;
  private CommentPostResponse result;

  CommentErrorRunnable(CommentSubmitTask2 parent, CommentPostResponse result) {
    this.parent = parent;
    this.result = result;
  }

  public final void run() {
    WeShopDetailPageView.showMessage(this.parent.outer.view, WeShopDetailPageView.getActivity(this.parent.outer.view), this.result.status.message);
  }
}
