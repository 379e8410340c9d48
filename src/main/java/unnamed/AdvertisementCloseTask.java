/*
 * Runnable that passes its advertisement task's PhoneGap activity to the static close-ad routine.
 */
package unnamed;

import welvavan.com.client3499656.PhoneGap;

final class AdvertisementCloseTask implements Runnable {
  private AdvertisementTask task;

  AdvertisementCloseTask(AdvertisementTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    PhoneGap.closeAd(this.task.phoneGap);
  }
}
