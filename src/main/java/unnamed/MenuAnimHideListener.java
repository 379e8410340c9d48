/*
 * Tracks the menu bar's hide animation. The bar is flagged animating at the start; at the end it
 * is marked hidden and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import welvavan.com.client3499656.view.BaseMenuBar;

public final class MenuAnimHideListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuAnimHideListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setShown(this.bar, false);
    BaseMenuBar.setAnimating(this.bar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.bar, true);
  }
}
