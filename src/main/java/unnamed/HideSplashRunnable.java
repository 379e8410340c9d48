/*
 * Fades the main activity's splash view out over one second and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.main;

public final class HideSplashRunnable implements Runnable {
	private main activity;
	public HideSplashRunnable(main activity) {
		this.activity = activity;
	}
	public final void run() {
		
		// Alpha runs from fully opaque 1.0 to fully transparent 0.0.
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000);
		main.getSplashView(activity).startAnimation(animation);
		main.getSplashView(activity).setVisibility(View.GONE);
	}
}
