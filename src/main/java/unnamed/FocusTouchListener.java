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
    if ((this.owner.parent.activity.pageConfig.floatButtonsEnabled) && (HtmlModeActivity.getToolbar(this.owner.parent.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(8);
      HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(0);
      HtmlModeActivity.getMenuButton(this.owner.parent.activity).setVisibility(0);
    }
    switch (event.getAction())
    {
    case 0:
    case 1:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
