/*
 * Loads one page of list items for the list view's item id and stores the result on the list view.
 * A failed status or a thrown exception each post a toast through the handler. A successful,
 * non-empty page updates the paging state and then posts the UI update; an empty page changes
 * nothing further.
 */
package unnamed;

import welvavan.com.client3499656.view.MListView;

public final class RefreshTask
  implements Runnable
{
  final MListView listView;

  public RefreshTask(MListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    try
    {
      // Requests the current page with a page size of 20 and stores the result before any check
      // reads it.
      MListView.setListData(this.listView, LogUtil.loadList(MListView.getActivity(this.listView), MListView.getItem(this.listView).id, MListView.getCurrentPage(this.listView), 20));
      if (!MListView.getListData(this.listView).statusInfo.success)
      {
        MListView.getHandler(this.listView).post(new LoadFailureToast(this));
      }
      else if (MListView.getListData(this.listView).items.size() > 0)
      {
        // Without page info the current and total page counts are left as they were, but the
        // update is still posted.
        if (MListView.getListData(this.listView).pageInfo != null)
        {
          MListView.setCurrentPage(this.listView, MListView.getListData(this.listView).pageInfo.pageIndex);
          MListView.setTotalPages(this.listView, MListView.getListData(this.listView).pageInfo.pageCount);
          // Reaching the last page sets lastPage; for example pageIndex 3 with pageCount 3 gives
          // true, and 2 of 3 gives false.
          if (MListView.getCurrentPage(this.listView) == MListView.getTotalPages(this.listView))
            MListView.getListView(this.listView).lastPage = true;
          else
            MListView.getListView(this.listView).lastPage = false;
        }
        // This step runs only after the paging state is set, so the UI update sees the new current
        // page.
        MListView.postUpdateTime(this.listView);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception in the load or paging steps is posted as a toast showing its message.
      MListView.getHandler(this.listView).post(new LoadErrorToast(this, e));
    }
  }
}
