/*
 * Runs on the detail page's handler after CommentSubmitTask2 gets a successful reply, and puts the
 * new comment on the page. It first empties and unfocuses the input, hides the keyboard and resets
 * the input background. It then inserts the comment into the detail's comment list by one of three
 * paths, and finally switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentAddedRunnable implements Runnable {
  private CommentSubmitTask2 task;
  private CommentPostResponse result;

  CommentAddedRunnable(CommentSubmitTask2 task, CommentPostResponse result) {
    this.task = task;
    this.result = result;
  }

  public final void run() {
    WeShopDetailPageView.getCommentInput(this.task.click.view).setText("");
    WeShopDetailPageView.getInputMethodManager(this.task.click.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.task.click.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.task.click.view).setBackgroundResource(R.drawable.bg_editview);
    WeShopDetailPageView.getCommentInput(this.task.click.view).clearFocus();
    // With no list, or an empty one, a fresh list holding only the new comment gets a new adapter,
    // and the comment list view is made visible.
    if (WeShopDetailPageView.getDetail(this.task.click.view).comments.comments == null || WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.size() <= 0) {
      WeShopDetailPageView.getDetail(this.task.click.view).comments.comments = new ArrayList<>();
      WeShopDetailPageView.getCommentListView(this.task.click.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.add(this.result.comment);
      WeShopDetailPageView.setCommentAdapter(this.task.click.view, new DetailCommentAdapter(this.task.click.view, WeShopDetailPageView.getDetail(this.task.click.view).comments.comments));
      WeShopDetailPageView.getCommentListView(this.task.click.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.task.click.view));
    } else if (WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.size() <= 0 || WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.size() > 2) {
      WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.remove(2);
      WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.add(0, this.result.comment);
      WeShopDetailPageView.getCommentAdapter(this.task.click.view).notifyDataSetChanged();
    } else {
      WeShopDetailPageView.getDetail(this.task.click.view).comments.comments.add(0, this.result.comment);
      WeShopDetailPageView.getCommentAdapter(this.task.click.view).notifyDataSetChanged();
    }
    this.task.click.view.setTab(0);
  }
}
