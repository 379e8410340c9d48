/*
 * Closes the popup early on touch. It cancels the pending timed hide task, hides the container,
 * and releases the close latch so the waiting background task can open the URL.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.PhoneGap;

final class AdvertisementTouchListener implements View.OnTouchListener {
  private AdvertisementShowTask showTask;

  AdvertisementTouchListener(AdvertisementShowTask showTask) {
    this.showTask = showTask;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    this.showTask.task.phoneGap.rootView.removeCallbacks(PhoneGap.getHideTask(this.showTask.task.phoneGap));
    showTask.task.phoneGap.container.setVisibility(View.GONE);
    PhoneGap.getCloseLatch().countDown();

    return true;
  }
}
