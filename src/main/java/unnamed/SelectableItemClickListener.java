package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

/**
 * Title click handler for SelectableItemAdapter rows. It records the clicked action as the list
 * view's selected item, then passes the adapter's activity to setActivity, in that order.
 */
final class SelectableItemClickListener
  implements View.OnClickListener
{
  private SelectableItemAdapter adapter;
  private ActionItem item;

  SelectableItemClickListener(SelectableItemAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListView.setSelectedItem(this.adapter.listView, this.item);
    CListView.setActivity(this.adapter.listView, this.adapter.activity);
  }
}
