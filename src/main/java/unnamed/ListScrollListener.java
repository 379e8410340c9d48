/*
 * Scroll callback that starts the next page's fetch when the last row comes into view, at most
 * once per end position.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

public final class ListScrollListener
  implements OnScrollListener
{
  private CListView listView;

  public ListScrollListener(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastCount(this.listView)))
    {
      // Storing the first visible index stops repeated callbacks at the same end from fetching
      // again. With 50 rows, 10 visible and the first at 40, the fetch fires once, and later calls
      // at 40 are skipped.
      CListView.setLastCount(this.listView, firstVisible);
      // No fetch past the last page or while one is running; clearing refreshing makes the new
      // page append rather than replace.
      if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
      {
        CListView.setRefreshing(this.listView, false);
        CListView.prepareFetch(this.listView);
        CListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
        new Thread(CListView.getFetchTask(this.listView)).start();
      }
    }
  }
}
