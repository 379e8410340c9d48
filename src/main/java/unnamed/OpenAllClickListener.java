package unnamed;

import android.view.View;

/**
 * Click handler for the ">>" button on post rows that have several actions; it hands all of the
 * row's actions to the dispatcher together.
 */
final class OpenAllClickListener
  implements View.OnClickListener
{
  private PostListAdapter adapter;
  private FeedItem item;

  OpenAllClickListener(PostListAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.openAll(this.adapter.activity, this.item.actions, null);
  }
}
