/*
 * Starts the comment delete on a new thread at each tap, with no progress dialog and no
 * confirmation; DeleteTask reads the adapter, comment and position kept here.
 */
package unnamed;

import android.view.View;

final class DeleteClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final int position;

  DeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new DeleteTask(this)).start();
  }
}
