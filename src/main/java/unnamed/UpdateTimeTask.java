/*
 * Applies freshly loaded list data to the list view. The first run builds ListAdapter2 and
 * attaches it; later runs swap the adapter's list and notify it.
 */
package unnamed;

import welvavan.com.client3499656.view.MListView;

public final class UpdateTimeTask
  implements Runnable
{
  private MListView listView;

  public UpdateTimeTask(MListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    // A current page above 1 appends: with page 2 loaded, its items go after page 1's. Page 1
    // replaces the whole list.
    if (MListView.getCurrentPage(this.listView) > 1)
      MListView.getItems(this.listView).addAll(MListView.getListData(this.listView).items);
    else
      MListView.setItems(this.listView, MListView.getListData(this.listView).items);
    if (MListView.getAdapter(this.listView) == null)
    {
      MListView.setAdapter(this.listView, new ListAdapter2(this.listView, MListView.getActivity(this.listView), MListView.getDataSource(this.listView), MListView.getItems(this.listView)));
      MListView.getListView(this.listView).setAdapter(MListView.getAdapter(this.listView));
    }
    else
    {
      // The adapter's items field has to be reset, since setItems may have replaced the list
      // object.
      MListView.getAdapter(this.listView).items = MListView.getItems(this.listView);
      MListView.getAdapter(this.listView).notifyDataSetChanged();
    }
  }
}
