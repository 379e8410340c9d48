/*
 * Tap handler for the popup icon: it dispatches the first action item, cancels the scheduled popup
 * hide and hides the popup at once, and with no items it does nothing.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  public final void onClick(View view)
  {
    if (this.task.items.size() > 0)
    {
      ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.items.get(0), null);
      // Removing the callback stops the hide runnable from firing later.
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHidePopupRunnable(this.task.activity));
      HtmlModeActivity.getPopupView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
