/*
 * Shows the popup on the UI thread with the configured background color and schedules the hide
 * runnable after showTime milliseconds. PopupTouchListener removes the runnable from the same
 * getter, and removeCallbacks matches by instance.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.HtmlModeActivity;

final class ShowPopupRunnable implements Runnable
{
	private AdvPopupRunnable parent;
	
	ShowPopupRunnable(AdvPopupRunnable runnable)
	{
		this.parent = runnable;
	}
	
	public final void run()
	{
		HtmlModeActivity.getPopupView(parent.activity).setBackgroundColor(parent.activity.popupConfig.backgroundColor);
		HtmlModeActivity.getPopupView(parent.activity).setVisibility(View.VISIBLE);
		// 延时后隐藏弹窗
		parent.activity.handler.postDelayed(HtmlModeActivity.getHidePopupRunnable(parent.activity), parent.activity.popupConfig.showTime);
	}

}
