package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

/**
 * Grid load callback that starts loading the module page.
 */
public final class ReloadListener
  implements GridLoadCallback
{
  private ModulePageView view;

  public ReloadListener(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }

  @Override
  public final void onLoad()
  {
    ModulePageView.startLoad(this.view);
  }
}
