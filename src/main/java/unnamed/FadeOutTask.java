/*
 * Hides the popup container with a one-second fade from opaque to transparent. It then counts down
 * the close latch so the background advertisement task can go on to open the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.PhoneGap;

public final class FadeOutTask implements Runnable {
  private PhoneGap phoneGap;

  public FadeOutTask(PhoneGap phoneGap) {
    this.phoneGap = phoneGap;
  }

  @Override
  public final void run() {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    this.phoneGap.container.startAnimation(animation);
    this.phoneGap.container.setVisibility(View.GONE);
    PhoneGap.getCloseLatch().countDown();
  }
}
