package unnamed;

import welvavan.com.client3499656.PhoneGap;

final class OpenUrlTask implements Runnable {
  private AdvertisementTask phoneGap;

  OpenUrlTask(AdvertisementTask task)
  {
    this.phoneGap = task;
  }

  @Override
  public final void run()
  {
    String url = this.phoneGap.phoneGap.getIntent().getStringExtra("url");

    PhoneGap.openUrl(this.phoneGap.phoneGap, url);
  }
}
