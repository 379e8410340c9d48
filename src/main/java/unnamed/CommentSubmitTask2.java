/*
 * Posts the typed comment from a background thread and hands the outcome to the page's handler. A
 * successful status goes to CommentAddedRunnable and any other status to CommentErrorRunnable, so
 * the UI changes run on the handler's thread.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class CommentSubmitTask2 implements Runnable {
  final CommentSubmitClickListener click;

  CommentSubmitTask2(CommentSubmitClickListener click) {
    this.click = click;
  }

  public final void run() {
    try {
      // A reply target is only kept while the input still contains its prefix.
      if (WeShopDetailPageView.getReplyPrefix(this.click.view) == null || WeShopDetailPageView.getCommentInput(this.click.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.click.view)) == -1) {
        WeShopDetailPageView.setReplyCommentId(this.click.view, 0);
        WeShopDetailPageView.setReplyUserId(this.click.view, 0);
      }
      // The reply ids are 0 here whenever the check above cleared them, which makes the post a
      // plain comment. The item id and shop id come from the page's loaded detail.
      CommentPostResponse response = LogUtil.postComment(WeShopDetailPageView.getActivity(this.click.view), WeShopDetailPageView.getItemId(this.click.view), WeShopDetailPageView.getCommentInput(this.click.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.click.view), WeShopDetailPageView.getReplyUserId(this.click.view), WeShopDetailPageView.getDetail(this.click.view).shop.id, "", "");
      if (response.status.success) {
        WeShopDetailPageView.getHandler(this.click.view).post(new CommentAddedRunnable(this, response));
      } else {
        WeShopDetailPageView.getHandler(this.click.view).post(new CommentErrorRunnable(this, response));
      }
      // The progress dialog opened by CommentSubmitClickListener is dismissed after a successful
      // or failed reply, and in the catch when the post throws.
      WeShopDetailPageView.getProgressDialog(this.click.view).dismiss();
    } catch (Exception e) {
      e.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.click.view).dismiss();
    }
  }
}
