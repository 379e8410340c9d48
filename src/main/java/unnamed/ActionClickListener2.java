/*
 * Click handler for the single action button on a post row. It dispatches the row's first action
 * and, for some actions, takes the row out of the list view's post list and installs a new adapter
 * over that list.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

final class ActionClickListener2
  implements View.OnClickListener
{
  private PostListAdapter adapter;
  private FeedItem item;

  ActionClickListener2(PostListAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
    // Only action code 402, or a type-4 item whose first action has flag 1, removes the row; any
    // other action stops after the dispatch.
    if ((((ActionItem)this.item.actions.get(0)).code != 402) && ((this.item.type != 4) || (((ActionItem)this.item.actions.get(0)).flag != 1)))
      return;
    CListView.getPostItems(this.adapter.listView).remove(this.item);
    CListView.getListWidget(this.adapter.listView).setAdapter(new PostListAdapter(this.adapter.listView, this.adapter.activity, CListView.getListModel(this.adapter.listView), CListView.getPostItems(this.adapter.listView)));
  }
}
