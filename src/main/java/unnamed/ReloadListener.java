/*
 * Forwards each grid load callback to the page view's startLoad, the same as
 * ActivityEventListener.
 */
package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

public final class ReloadListener
  implements GridLoadCallback
{
  private ModulePageView view;

  public ReloadListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoad()
  {
    ModulePageView.startLoad(this.view);
  }
}
