/*
 * Tracks the menu bar's show animation. The bar is flagged animating at the start, and is marked
 * shown only when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import welvavan.com.client3499656.view.BaseMenuBar;

public final class MenuAnimStartListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuAnimStartListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setShown(this.bar, true);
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
