/*
 * Handles a change to the polling-interval list preference. It finds the display name for the
 * chosen value in the activity's parallel interval arrays and shows it as the summary. It then
 * stores the value under "interval", and in http push mode restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import welvavan.com.client3499656.CheckNewService;
import welvavan.com.client3499656.LocalSettingsActivity;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;
  
  public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
    int i;
    // A linear search over the first three entries of intervalValues. intervalNames is indexed in
    // step with it, so the two arrays must keep the same order. Example: if newValue equals
    // intervalValues[1], the loop stops at i = 1 and intervalNames[1] becomes the summary.
    for (i = 0; i < 3; i++)
      if (this.activity.intervalValues[i].equals(newValue))
        break;
    this.preference.setSummary(this.activity.intervalNames[i]);
    SharedPreferences prefs = this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("interval", (String)newValue);
    // commit writes synchronously before the service restart below, so the new value is already
    // stored when the service starts again.
    editor.commit();
    if (this.activity.getString(R.string.push_mode).equals("http"))
    {
      // restart the polling service so the new interval takes effect
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
