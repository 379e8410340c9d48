/*
 * Clicking the loaded icon dispatches the first image action, if there is one. It then cancels the
 * pending hide callback and hides the splash view at once.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.main;

final class IconClickListener3
  implements View.OnClickListener
{
  private IconLoadTask3 task;

  IconClickListener3(IconLoadTask3 task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.task.images.size() > 0)
    {
      ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.images.get(0), null);
      main.getHandler().removeCallbacks(main.getHideRunnable(this.task.activity));
      main.getSplashView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
