/*
 * Background job that fetches one page of chat history, ten messages per page, for the current
 * page number. It raises the loading flag during the fetch so the scroll listener starts no second
 * load. On success it hands off to the view. On a failed status or an exception it clears the flag
 * and posts an error runnable to the view's handler.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

public final class LoadHistoryTask
  implements Runnable
{
  public LoadHistoryTask(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }
  final WeShopMessageHistroyListView view;

  public final void run()
  {
    WeShopMessageHistroyListView.setLoading(this.view, true);
    try
    {
      // Any exception here, including a missing response, lands in the catch below.
      WeShopMessageHistroyListView.setHistoryResponse(this.view, LogUtil.loadMessageHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getChatInfo(this.view).url, 10, WeShopMessageHistroyListView.getPage(this.view)));
      // A failed status clears the loading flag and posts the error message.
      if (!WeShopMessageHistroyListView.getHistoryResponse(this.view).status.success)
      {
          WeShopMessageHistroyListView.setLoading(this.view, false);
          WeShopMessageHistroyListView.getHandler(this.view).post(new LoadHistoryFailureTask(this));
      }
      else
          WeShopMessageHistroyListView.onHistoryLoaded(this.view);
    }
    catch (Exception e)
    {
      WeShopMessageHistroyListView.setLoading(this.view, false);
      WeShopMessageHistroyListView.getHandler(this.view).post(new LoadHistoryErrorTask(this, e));
    }
  }
}
