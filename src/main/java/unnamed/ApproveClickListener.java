package unnamed;

import android.view.View;

/**
 * Click handler for a comment's delete button; the network call runs on a new thread to keep it
 * off the UI thread.
 */
final class ApproveClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final int position;

  ApproveClickListener(CommentListAdapter paramCommentListAdapter, CommentItem paramCommentItem, int paramInt)
  {
    this.adapter = paramCommentListAdapter;
    this.comment = paramCommentItem;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    new Thread(new ApproveTask(this)).start();
  }
}
