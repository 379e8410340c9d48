/*
 * Background task that fetches one page of up to 50 entries for the list view's current request,
 * page and sort mode, and stores the result on the view. A successful result ends in
 * onFetchComplete. An unsuccessful result posts ShowMessageRunnable to the view's handler, and a
 * thrown exception clears loading and posts ErrorDialogRunnable3, which offers a retry.
 */
package unnamed;

import welvavan.com.client3499656.view.CListView;

public final class FetchRunnable
  implements Runnable
{
  final CListView listView;

  public FetchRunnable(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    CListView.setLoading(this.listView, true);
    try
    {
      CListView.setFetching(this.listView, false);
      CListView.setResultData(this.listView, LogUtil.fetchGallery(CListView.getActivity(this.listView), CListView.getRequest(this.listView), "", CListView.getPage(this.listView), 50, CListView.getSortMode(this.listView)));
      if (!CListView.getResult(this.listView).result.success)
      {
        ActionResult actionResult = CListView.getResult(this.listView).result;
        String message = CListView.getResult(this.listView).result.message;
        CListView.getHandler(this.listView).post(new ShowMessageRunnable(this, actionResult, message));
        return;
      }
      CListView.onFetchComplete(this.listView);
      return;
    }
    catch (Exception e)
    {
      CListView.setLoading(this.listView, false);
      CListView.getHandler(this.listView).post(new ErrorDialogRunnable3(this, e));
    }
  }
}
