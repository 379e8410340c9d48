/*
 * Touch handler for the floating back button: a tap goes back in the web view history or, with no
 * history left, asks whether to exit, and a vertical drag moves it together with the floating menu
 * button. It writes the same last-Y, dragging and moved state on the activity as
 * HtmlModeDragTouchListener, so both buttons follow one shared position.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class HtmlModeTouchListener
  implements View.OnTouchListener
{
  final WebSetupRunnable owner;

  HtmlModeTouchListener(WebSetupRunnable runnable)
  {
    this.owner = runnable;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Only a tap that goes back returns true and consumes the event; every other path returns
    // false.
    boolean handled = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
      HtmlModeActivity.setDragging(this.owner.parent.activity, true);
      HtmlModeActivity.setMoved(this.owner.parent.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // a release without dragging acts as a click on the back button
      if (!HtmlModeActivity.hasMoved(this.owner.parent.activity))
      {
        if (this.owner.parent.activity.webView.canGoBack())
        {
          this.owner.parent.activity.webView.goBack();
          handled = true;
          break;
        }
        // With no history left, OK exits the app through HtmlModeConfirmListener, while Cancel
        // only records a canceled result.
        new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exitprompt).setPositiveButton(R.string.ok, new HtmlModeConfirmListener(this)).setNegativeButton(R.string.cancel, new HtmlModeCancelListener(this)).show();
        break;
      }
      HtmlModeActivity.setDragging(this.owner.parent.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
    {
      // Example: with lastTouchY 500 and raw Y 490, deltaY is -10, so a button at top 20 gets top
      // 10; a delta of -30 would give -10, which is then pinned to top 0.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
      int left = view.getLeft();
      int partnerLeft = HtmlModeActivity.getMenuButton(this.owner.parent.activity).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int partnerRight = HtmlModeActivity.getMenuButton(this.owner.parent.activity).getRight();
      int bottom = deltaY + view.getBottom();
      // Both differences equal deltaY, so the button moves only once the finger has gone more than
      // 5 pixels from the last recorded Y.
      if (HtmlModeActivity.isDragging(this.owner.parent.activity)
          && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // keep the button inside the vertical drag area
        if (top < 0)
        {
          bottom = view.getHeight();
          top = 0;
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
        {
          // Example: with maxBottom 800 and a height of 60, a bottom of 820 is pinned to span 740
          // to 800.
          bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The menu button is laid out at the same vertical span and keeps its own horizontal
        // position.
        HtmlModeActivity.getMenuButton(this.owner.parent.activity).layout(partnerLeft, top, partnerRight, bottom);
        HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
        // Setting moved keeps the release from being read as a back tap.
        HtmlModeActivity.setMoved(this.owner.parent.activity, true);
      }
      break;
    }
    default:
      break;
    }
    return handled;
  }
}
