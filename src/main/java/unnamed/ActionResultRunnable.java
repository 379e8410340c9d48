/*
 * Posted after a failed load: shows the result in the view, then marks the view loaded once the
 * result is up.
 */
package unnamed;

import welvavan.com.client3499656.view.ActionView;

final class ActionResultRunnable
  implements Runnable
{
  private ActionLoadRunnable parent;
  private ActionResult result;

  ActionResultRunnable(ActionLoadRunnable parent, ActionResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.parent.view.showResult(this.result);
    ActionView.setLoaded(this.parent.view, Boolean.valueOf(true));
  }
}
