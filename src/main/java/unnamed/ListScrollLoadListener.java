/*
 * Pages the recent-message list: when a scroll shows the last row, it raises the page counter,
 * shows the loading view and runs the list view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

public final class ListScrollLoadListener implements OnScrollListener
{
  private WeShopMessageLastListView listView;

  public ListScrollLoadListener(WeShopMessageLastListView view)
  {
    this.listView = view;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list is visible and no load is running
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) && (!WeShopMessageLastListView.isLoading(this.listView)))
    {
      // The page is raised before the task starts because LoadPageTask requests whatever page is
      // current when it runs. A list that fits on screen never triggers a load, since the first
      // condition needs fewer visible rows than total rows.
      WeShopMessageLastListView.increasePage(this.listView);
      WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
