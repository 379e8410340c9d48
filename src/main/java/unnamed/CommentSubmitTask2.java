package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Posts the comment, or a reply, and hands the response to the UI thread.
 */
final class CommentSubmitTask2 implements Runnable {
  final CommentSubmitClickListener outer;

  CommentSubmitTask2(CommentSubmitClickListener outer) {
    this.outer = outer;
  }

  public final void run() {
    try {
      // A reply target is only kept while the input still contains its prefix.
      if (WeShopDetailPageView.getReplyPrefix(this.outer.view) == null || WeShopDetailPageView.getCommentInput(this.outer.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.outer.view)) == -1) {
        WeShopDetailPageView.setReplyCommentId(this.outer.view, 0);
        WeShopDetailPageView.setReplyUserId(this.outer.view, 0);
      }
      // The whole input text is sent, including any reply prefix.
      CommentPostResponse response = LogUtil.postComment(WeShopDetailPageView.getActivity(this.outer.view), WeShopDetailPageView.getItemId(this.outer.view), WeShopDetailPageView.getCommentInput(this.outer.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.outer.view), WeShopDetailPageView.getReplyUserId(this.outer.view), WeShopDetailPageView.getDetail(this.outer.view).shop.id, "", "");
      if (response.status.success) {
        WeShopDetailPageView.getHandler(this.outer.view).post(new CommentAddedRunnable(this, response));
      } else {
        WeShopDetailPageView.getHandler(this.outer.view).post(new CommentErrorRunnable(this, response));
      }
      // Dismissed before the posted runnable may have run; an exception reaches the catch and
      // skips all UI work.
      WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
    } catch (Exception e) {
      e.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
    }
  }
}
