/*
 * Touch handler for the HTML-mode web view: with floating buttons enabled, a touch while the
 * toolbar shows swaps it back for the floating back and menu buttons, and a tap gives the view
 * input focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class FocusTouchListener
  implements View.OnTouchListener
{
  private WebSetupRunnable owner;

  FocusTouchListener(WebSetupRunnable runnable)
  {
    this.owner = runnable;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((this.owner.parent.activity.pageConfig.floatButtonsEnabled) && (HtmlModeActivity.getToolbar(this.owner.parent.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getMenuButton(this.owner.parent.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false leaves the event to the view's own handling, so scrolling and taps in the
    // page still work.
    return false;
  }
}
