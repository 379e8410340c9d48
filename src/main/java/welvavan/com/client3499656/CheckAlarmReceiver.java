package welvavan.com.client3499656;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/**
 * Woken by CheckNewService's alarm: checks for new content, within the hours set in the local
 * settings (from "starttime" up to "endtime", over midnight when the end is not after the start).
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
  /** New items notified since the last notification was opened. */
  public static int totalNewCount;
  public NotificationManager notificationManager;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    SharedPreferences prefs = context.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE);
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    // The stored values must be whole-hour strings, because parseInt throws on anything else.
    int start = Integer.parseInt(prefs.getString("starttime", "0"));
    int end = Integer.parseInt(prefs.getString("endtime", "0"));
    // With start 8 and end 22, hours 8 to 21 check. With start 22 and end 6, hours 22 to 5 check.
    // With equal bounds, every hour checks.
    if ((start < end) ? ((hour < start) || (hour >= end)) : ((hour < start) && (hour >= end)))
      return;
    this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    new NewContentChecker(this, context).start();
  }
}
