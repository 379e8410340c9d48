/*
 * Reacts to the background-notification checkbox on the settings screen. Turning it on starts a
 * background service and turning it off stops it; either way the preference summary is updated and
 * the choice is written under the "bgnotification" key. The push_mode string resource picks the
 * service: "http" selects CheckNewService and "socket" selects TuisongService. Any other value
 * touches neither service, but the summary and the stored flag still change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import welvavan.com.client3499656.CheckNewService;
import welvavan.com.client3499656.LocalSettingsActivity;

public final class BackgroundNotificationChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;
  
  public BackgroundNotificationChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
    // The file is opened by explicit name in private mode. The other settings listeners use the
    // same name, so all of them read and write one store.
    SharedPreferences prefs = this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = prefs.edit();
    // A CheckBoxPreference passes its new state as a Boolean, so this cast holds for the
    // preference this listener is attached to.
    if (((Boolean)newValue).booleanValue())
    {
      if (this.activity.getString(R.string.push_mode).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));

      if (this.activity.getString(R.string.push_mode).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));

      // The summary is set before the flag is committed, so the screen updates even though the
      // service start above is only requested, not confirmed.
      this.preference.setSummary(this.activity.getString(R.string.summary_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.push_mode).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));

      if (this.activity.getString(R.string.push_mode).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));

      this.preference.setSummary(this.activity.getString(R.string.summary_off));
      editor.putBoolean("bgnotification", false);
      
      editor.commit();
    }
    // Returning true lets the checkbox keep the new state as well.
    return true;
  }
}
