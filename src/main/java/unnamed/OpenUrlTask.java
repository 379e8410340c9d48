/*
 * Reads the url extra from the activity's launch intent and passes it to the activity's static URL
 * opener.
 */
package unnamed;

import welvavan.com.client3499656.PhoneGap;

final class OpenUrlTask implements Runnable {
  private AdvertisementTask task;

  OpenUrlTask(AdvertisementTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    String url = this.task.phoneGap.getIntent().getStringExtra("url");

    PhoneGap.openUrl(this.task.phoneGap, url);
  }
}
