/*
 * Touch handler for the floating button paired with the back button: a vertical drag moves both
 * buttons together, and a release without dragging opens the toolbar. The state lives on the
 * activity as the last touch Y, a dragging flag and a moved flag; they are set on down and read on
 * move and up. HtmlModeTouchListener writes the same state, so the pair shares one position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class HtmlModeDragTouchListener
  implements View.OnTouchListener
{
  private WebSetupRunnable owner;

  HtmlModeDragTouchListener(WebSetupRunnable runnable)
  {
    this.owner = runnable;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is in screen coordinates, so the delta stays correct while the view itself moves.
      HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.owner.parent.activity, false);
      HtmlModeActivity.setDragging(this.owner.parent.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // a release shows the toolbar and hides both floating buttons
      if ((!HtmlModeActivity.hasMoved(this.owner.parent.activity)) && (HtmlModeActivity.getToolbar(this.owner.parent.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(View.GONE);
        HtmlModeActivity.getMenuButton(this.owner.parent.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setDragging(this.owner.parent.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
    {
      // Example: a last Y of 300 and a raw Y of 312 give deltaY 12, so a button at top 100 and
      // bottom 160 moves to 112 and 172.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
      int partnerLeft = HtmlModeActivity.getBackButton(this.owner.parent.activity).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + deltaY;
      int partnerRight = HtmlModeActivity.getBackButton(this.owner.parent.activity).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // The top and bottom differences both equal deltaY, so the button moves only past 5 pixels;
      // smaller moves are not recorded and keep adding up from the old lastTouchY.
      if (HtmlModeActivity.isDragging(this.owner.parent.activity)
          && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // keep the button inside the vertical drag area
        if (top < 0)
        {
          // Pinned to the top edge, with top 0 and bottom one button height.
          bottom = view.getHeight();
          top = 0;
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The partner gets the same top and bottom but keeps its own left and right, so the two
        // stay aligned.
        HtmlModeActivity.getBackButton(this.owner.parent.activity).layout(partnerLeft, top, partnerRight, bottom);
        HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
        // Marking the button as moved makes the coming ACTION_UP count as a drag, not a tap.
        HtmlModeActivity.setMoved(this.owner.parent.activity, true);
      }
      break;
    }
    default:
      break;
    }
    // Returning false lets the view's own click handling still see the event.
    return false;
  }
}
