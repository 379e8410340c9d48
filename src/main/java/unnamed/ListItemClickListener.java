/*
 * Dispatches a list row's action through the list view's activity when the row is tapped, using
 * the item that was bound when the listener was made.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.MListView;

final class ListItemClickListener
  implements View.OnClickListener
{
  private ListAdapter2 adapter;
  private ItemInfo item;

  ListItemClickListener(ListAdapter2 adapter, ItemInfo item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(MListView.getActivity(this.adapter.listView), this.item.action, null);
  }
}
