package unnamed;

import android.view.View;

/**
 * The delete text of one's own comment on an item's detail page: deletes it on a thread.
 */
final class CommentDeleteListener
  implements View.OnClickListener
{
  final DetailCommentAdapter adapter;
  final CommentItem comment;
  final int position;

  CommentDeleteListener(DetailCommentAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // Each tap starts its own thread, so repeated taps send repeated delete requests.
    new Thread(new CommentDeleteTask(this)).start();
  }
}
