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
    WeShopCommentListView.getInputEdit(this.adapter.listView).setBackgroundResource(R.drawable.bg_editview_focused);
    WeShopCommentListView.getInputEdit(this.adapter.listView).requestFocus();
    WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.nickname + ":");
    WeShopCommentListView.getInputEdit(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
    // Cursor goes just after the prefix; for nickname "ab" the prefix "@ab:" is 4 characters, so
    // selection is 2 + 2 = 4.
    WeShopCommentListView.getInputEdit(this.adapter.listView).setSelection(this.comment.nickname.length() + 2);
    ((InputMethodManager)WeShopCommentListView.getInputEdit(this.adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getInputEdit(this.adapter.listView), 0);
    // The ids are read again from the list at the stored position, not from the captured comment,
    // so they depend on the list not shifting.
    WeShopCommentListView.setReplyUserId(this.adapter.listView, ((CommentItem)this.adapter.comments.get(this.position)).userId);
    WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
  }
}
