/*
 * Loads one page of recent messages, 20 per page, for the list view's current page on a worker
 * thread and stores the response in the list view. An unsuccessful status or an exception clears
 * the loading flag and posts a message runnable to the UI handler. A successful load is handed to
 * onLoadSuccess.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

public final class LoadPageTask
  implements Runnable
{
  final WeShopMessageLastListView listView;

  public LoadPageTask(WeShopMessageLastListView view)
  {
    this.listView = view;
  }

  public final void run()
  {
    // Set first so that ListScrollLoadListener starts no second load while this one runs.
    WeShopMessageLastListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageLastListView.setResult(this.listView, LogUtil.loadLastMessages(WeShopMessageLastListView.getActivity(this.listView), 20, WeShopMessageLastListView.getPage(this.listView)));
      if (!WeShopMessageLastListView.getResult(this.listView).statusInfo.success)
      {
        WeShopMessageLastListView.setLoading(this.listView, false);
        WeShopMessageLastListView.getUiHandler(this.listView).post(new LoadPageFailureRunnable(this));
        return;
      }
      WeShopMessageLastListView.onLoadSuccess(this.listView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A failed load clears the loading flag, so a later scroll can load again.
      WeShopMessageLastListView.setLoading(this.listView, false);
      WeShopMessageLastListView.getUiHandler(this.listView).post(new LoadPageErrorRunnable(this, e));
    }
  }
}
