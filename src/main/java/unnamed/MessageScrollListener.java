/*
 * Starts loading the next older page of history when the list is scrolled to its top. It checks
 * three things first: the current page is below the page count, no load is running, and the first
 * visible item is 0. It then advances the page and runs the load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

public final class MessageScrollListener
  implements AbsListView.OnScrollListener
{
	
  public MessageScrollListener(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }

  private WeShopMessageHistroyListView view;

  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
	  // load older messages when scrolled to the top
	  if ((WeShopMessageHistroyListView.getPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)) && (!WeShopMessageHistroyListView.isLoading(this.view)) && (firstVisibleItem == 0))
	  {
		  WeShopMessageHistroyListView.nextPage(this.view);
		  new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
	  }
  }

  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
