/*
 * Forwards a menu row click to the menu bar's menu listener; if no listener is set, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.BaseMenuBar;

final class MenuCallbackListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  MenuCallbackListener(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    if (BaseMenuBar.getMenuListener(this.adapter.bar) != null)
      BaseMenuBar.getMenuListener(this.adapter.bar).onMenuClick();
  }
}
