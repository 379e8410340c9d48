/*
 * Closes the popup on any touch. It cancels the pending timed hide, hides the view at once and
 * returns true to consume the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class PopupTouchListener implements View.OnTouchListener
{
	private AdvPopupRunnable parent;
	
	PopupTouchListener(AdvPopupRunnable runnable)
	{
		this.parent = runnable;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		parent.activity.handler.removeCallbacks(HtmlModeActivity.getHidePopupRunnable(parent.activity));
		HtmlModeActivity.getPopupView(parent.activity).setVisibility(View.GONE);
		return true;
	}

}
