/*
 * Schedules the popup's hide task on the root view, delayed by the configured show time, which
 * postDelayed takes as milliseconds.
 */
package unnamed;

import welvavan.com.client3499656.PhoneGap;

final class AdvertisementDelayTask implements Runnable {
  private AdvertisementTask task;

  AdvertisementDelayTask(AdvertisementTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    this.task.phoneGap.rootView.postDelayed(PhoneGap.getHideTask(this.task.phoneGap), this.task.phoneGap.adConfig.showTime);
  }
}
