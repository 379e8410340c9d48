/*
 * Counterpart of EndTimeChangeListener for the start hour. It sets the summary to the chosen value
 * plus the hour suffix and stores the value as a string under "starttime" in the shared settings
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import welvavan.com.client3499656.LocalSettingsActivity;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;
  
  public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
	SharedPreferences.Editor editor = this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE).edit();
    this.preference.setSummary(newValue + this.activity.getString(R.string.hour_suffix));
    // The cast relies on the ListPreference passing its selected entry value as a String.
    editor.putString("starttime", (String)newValue);
    editor.commit();
      
    // Returning true lets the list preference record the selection.
    return true;
  }
}
