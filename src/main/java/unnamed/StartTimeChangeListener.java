package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import welvavan.com.client3499656.LocalSettingsActivity;

/**
 * Saves the start hour string and shows it with a suffix as the summary.
 */
public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;
  
  public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference paramListPreference)
  {
    this.activity = activity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
	SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", 0).edit();
    // The summary is the raw value followed by a unit string, so a value of 8 shows as 8 plus that
    // string.
    this.preference.setSummary(paramObject + this.activity.getString(R.string.hour_suffix));
    localEditor.putString("starttime", (String)paramObject);
    localEditor.commit();
      
    return true;
  }
}
