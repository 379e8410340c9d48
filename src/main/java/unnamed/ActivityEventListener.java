/*
 * Forwards the grid's load callback to the page view, so each onLoad call starts the page view's
 * load.
 */
package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

public final class ActivityEventListener
  implements GridLoadCallback
{
  private ModulePageView view;

  public ActivityEventListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoad()
  {
    ModulePageView.startLoad(this.view);
  }
}
