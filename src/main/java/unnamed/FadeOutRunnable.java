/*
 * Hides the activity's popup view, starting a one-second fade on it from fully opaque to
 * transparent.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable
{
	private HtmlModeActivity activity;

	public FadeOutRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// Alpha 1.0 is opaque and 0.0 fully transparent, and 1000L is the duration in
		// milliseconds.
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		HtmlModeActivity.getPopupView(activity).startAnimation(animation);
		HtmlModeActivity.getPopupView(activity).setVisibility(View.GONE);
	}
}
