/*
 * Forwards the grid's refresh callback to the page view, so each onRefresh call runs its
 * refreshList.
 */
package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

public final class LifecycleListener
  implements GridRefreshListener
{
  private ModulePageView view;

  public LifecycleListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onRefresh()
  {
    ModulePageView.refreshList(this.view);
  }
}
