package unnamed;

import android.view.View;

/**
 * The delete text of one's own comment on an item's detail page: deletes it on a thread.
 */
final class CommentDeleteListener
  implements View.OnClickListener
{
  final ShopCardOuter card;
  final CommentItem item;
  final int position;

  CommentDeleteListener(ShopCardOuter card, CommentItem item, int position)
  {
    this.card = card;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new ShopDetailOuter(this)).start();
  }
}
