package unnamed;

import welvavan.com.client3499656.view.CListView;

/**
 * Load callback that passes the list view's current activity back to setActivity, so the setter
 * runs again with the same value.
 */
public final class ScrollRestoreCallback
  implements GridLoadCallback
{
  private CListView listView;

  public ScrollRestoreCallback(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onLoad()
  {
    CListView.setActivity(this.listView, CListView.getActivity(this.listView));
  }
}
