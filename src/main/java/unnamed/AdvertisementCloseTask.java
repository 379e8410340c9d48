package unnamed;

import welvavan.com.client3499656.PhoneGap;

final class AdvertisementCloseTask implements Runnable {
  private AdvertisementTask phoneGap;

  AdvertisementCloseTask(AdvertisementTask task) {
    this.phoneGap = task;
  }

  @Override
  public final void run() {
    PhoneGap.closeAd(this.phoneGap.phoneGap);
  }
}
