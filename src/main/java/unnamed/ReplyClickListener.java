/*
 * Prepares the comment input for a reply: it highlights and focuses the input, fills it with an
 * "@nickname:" prefix and puts the cursor after it. It then opens the soft keyboard and stores the
 * reply target's user id and comment id on the page.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class ReplyClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem comment;
  private int position;

  ReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopCommentListView.getInputEdit(this.adapter.pageView).setBackgroundResource(R.drawable.bg_editview_focused);
    WeShopCommentListView.getInputEdit(this.adapter.pageView).requestFocus();
    WeShopCommentListView.setReplyPrefix(this.adapter.pageView, "@" + this.comment.nickname + ":");
    WeShopCommentListView.getInputEdit(this.adapter.pageView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.pageView));
    // The offset counts the @ and the colon around the nickname; for nickname "ann" the text is
    // "@ann:" and the cursor goes to 5, at its end.
    WeShopCommentListView.getInputEdit(this.adapter.pageView).setSelection(this.comment.nickname.length() + 2);
    ((InputMethodManager)WeShopCommentListView.getInputEdit(this.adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getInputEdit(this.adapter.pageView), 0);
    // Both ids are read from the list at the stored position, not from the captured comment.
    WeShopCommentListView.setReplyUserId(this.adapter.pageView, ((CommentItem)this.adapter.comments.get(this.position)).userId);
    WeShopCommentListView.setReplyCommentId(this.adapter.pageView, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
  }
}
