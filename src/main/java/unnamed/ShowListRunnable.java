/*
 * Applies a loaded page of recent messages on the UI thread: it hides the loading view and appends
 * the result's items to the list view's item list. For page 1 it creates a MessageLastAdapter over
 * that list and sets it on the list; later pages only notify the existing adapter.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class ShowListRunnable
  implements Runnable
{
  private WeShopMessageLastListView listView;

  public ShowListRunnable(WeShopMessageLastListView view)
  {
    this.listView = view;
  }

  public final void run()
  {
    WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.GONE);
    // An empty page leaves the list and the adapter untouched; only the loading view is hidden.
    if (WeShopMessageLastListView.getResult(this.listView).items.size() > 0)
    {
      Iterator iterator = WeShopMessageLastListView.getResult(this.listView).items.iterator();
      while (iterator.hasNext())
      {
        MessageInfo item = (MessageInfo)iterator.next();
        WeShopMessageLastListView.getItems(this.listView).add(item);
      }
      if (WeShopMessageLastListView.getPage(this.listView) > 1)
      {
        WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
        return;
      }
      WeShopMessageLastListView.setListAdapter(this.listView, new MessageLastAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getAdapterExtra(this.listView), WeShopMessageLastListView.getItems(this.listView)));
      WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
    }
  }
}
