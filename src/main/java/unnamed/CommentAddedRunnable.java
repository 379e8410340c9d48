package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Clears and collapses the input, then puts the new comment at the top of the short comment list.
 */
final class CommentAddedRunnable implements Runnable {
  private CommentSubmitTask2 parent;
  private CommentPostResponse result;

  CommentAddedRunnable(CommentSubmitTask2 parent, CommentPostResponse result) {
    this.parent = parent;
    this.result = result;
  }

  public final void run() {
    WeShopDetailPageView.getCommentInput(this.parent.outer.view).setText("");
    WeShopDetailPageView.getInputMethodManager(this.parent.outer.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.outer.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.parent.outer.view).setBackgroundResource(R.drawable.bg_editview);
    WeShopDetailPageView.getCommentInput(this.parent.outer.view).clearFocus();
    // A null or empty list gets a new list and a new adapter, because there is no adapter to
    // notify.
    if (WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments == null || WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.size() <= 0) {
      WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments = new ArrayList<>();
      WeShopDetailPageView.getCommentListView(this.parent.outer.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.add(this.result.comment);
      WeShopDetailPageView.setCommentAdapter(this.parent.outer.view, new ShopCardOuter(this.parent.outer.view, WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments));
      WeShopDetailPageView.getCommentListView(this.parent.outer.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.outer.view));
    } else if (WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.size() <= 0 || WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.size() > 2) {
      WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.remove(2);
      WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.add(0, this.result.comment);
      WeShopDetailPageView.getCommentAdapter(this.parent.outer.view).notifyDataSetChanged();
    } else {
      // With one or two comments, the new one is simply put first and the list grows by one.
      WeShopDetailPageView.getDetail(this.parent.outer.view).comments.comments.add(0, this.result.comment);
      WeShopDetailPageView.getCommentAdapter(this.parent.outer.view).notifyDataSetChanged();
    }
    // Switches back to the first tab so the new comment can be seen.
    this.parent.outer.view.setTab(0);
  }
}
