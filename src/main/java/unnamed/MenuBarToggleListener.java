/*
 * Calls the menu bar's toggle on each click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.BaseMenuBar;

public final class MenuBarToggleListener
  implements View.OnClickListener
{
  private BaseMenuBar bar;

  public MenuBarToggleListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  @Override
  public final void onClick(View view)
  {
    this.bar.toggle();
  }
}
