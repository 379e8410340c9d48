/*
 * Keeps a repeating wake-up alarm that broadcasts to CheckAlarmReceiver: each start reads the
 * local settings and then schedules the alarm or stops, and destroying the service cancels the
 * alarm.
 */
package welvavan.com.client3499656;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.ServiceBinder;

/**
 * Polls the server for new content: while background notifications are on, it has the alarm wake
 * CheckAlarmReceiver every "interval" minutes.
 */
public class CheckNewService extends Service
{
  private PendingIntent alarm;

  @Override
  public IBinder onBind(Intent intent)
  {
    return new ServiceBinder(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    SharedPreferences prefs = getSharedPreferences("welvavan.com.client3499656_preferences", MODE_PRIVATE);
    // Notifications default to on; when they are off, the service stops and asks not to be
    // restarted.
    if (!prefs.getBoolean("bgnotification", true))
    {
      stopSelf();
      return START_NOT_STICKY;
    }
    // Minutes, kept as text: "30" gives 30 × 60000 = 1,800,000 ms, and text that is not a number
    // throws.
    long interval = Long.parseLong(prefs.getString("interval", "30")) * 60000L;
    // The same request code and Intent are used each time, so a later start replaces the earlier
    // alarm rather than adding one.
    this.alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    ((AlarmManager)getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, this.alarm);
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Null when no start got past the notification check.
    if (this.alarm != null)
      ((AlarmManager)getSystemService(ALARM_SERVICE)).cancel(this.alarm);
  }
}
