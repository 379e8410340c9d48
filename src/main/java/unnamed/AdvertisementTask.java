/*
 * Decides on a background thread whether to show the popup, waits for it, records when it ran, and
 * then opens the activity's URL. It works with tasks posted to the root view through two shared
 * latches. The show latch is released once the popup is built or skipped. The close latch is
 * released once the popup is dismissed or is not shown at all.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import welvavan.com.client3499656.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvertisementTask implements Runnable {
  final PhoneGap phoneGap;

  public AdvertisementTask(PhoneGap phoneGap) {
    this.phoneGap = phoneGap;
  }

  @Override
  public final void run() {
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date currentDate = new Date();
    SharedPreferences preferences = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);

    // The prefs wrapper is installed first because every later lookup and write goes through it.
    PhoneGap.setPrefs(this.phoneGap, new PrefsHelper(preferences));

    try {
      if(this.phoneGap.adConfig != null) {
        String dateStr = PhoneGap.getPrefs(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
        Date previousDate = timeFormat.parse(dateStr);
        // Example: a last date of 10:00:00 with a 30-minute interval gives 10:30:00, and the popup
        // is posted only if that moment is before now.
        previousDate.setTime(previousDate.getTime() + this.phoneGap.adConfig.intervalMinutes * 1000 * 60);

        if(previousDate.before(currentDate)) {
          this.phoneGap.rootView.post(new AdvertisementShowTask(this));
        }
        else {
          PhoneGap.getShowLatch().countDown();
        }
      }
      else {
        PhoneGap.getShowLatch().countDown();
      }

      // wait until the popup has been set up or skipped
      PhoneGap.getShowLatch().await();

      if(PhoneGap.shouldShowAd(this.phoneGap)) {

        this.phoneGap.rootView.post(new AdvertisementDelayTask(this));
        // Stores the time this run started, not the moment the popup appeared.
        PhoneGap.getPrefs(this.phoneGap).putString("LastAdvPopupDate", timeFormat.format(currentDate));
      }
      else {
        PhoneGap.getCloseLatch().countDown();
      }

      // Posted in both branches, after the hide task is scheduled or the close latch is released.
      this.phoneGap.rootView.post(new AdvertisementCloseTask(this));

      // wait until the popup is closed before opening the url
      PhoneGap.getCloseLatch().await();
      // Reached only once the close latch hits zero, through a touch, the fade-out, or the branch
      // above.
      this.phoneGap.rootView.post(new OpenUrlTask(this));
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }
}
