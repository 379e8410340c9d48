package unnamed;

import welvavan.com.client3499656.view.CListView;

/**
 * Refresh callback that hands the list view's last stored result to its activity again, without a
 * new fetch.
 */
public final class RefreshCallback2
  implements GridRefreshListener
{
  private CListView listView;

  public RefreshCallback2(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListView.getActivity(this.listView).bindData(CListView.getResult(this.listView));
  }
}
