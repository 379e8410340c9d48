/*
 * Handles a change to the end-hour list preference. It shows the chosen value with the hour suffix
 * as the summary and stores the value as a string under "endtime". The preference file is the same
 * one the other settings listeners use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import welvavan.com.client3499656.LocalSettingsActivity;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;
  
  public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
	SharedPreferences.Editor editor = this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE).edit();
    // The summary is the raw selected value with the suffix resource appended directly, with no
    // separator.
    this.preference.setSummary(newValue + this.activity.getString(R.string.hour_suffix));
    // The cast holds because a ListPreference passes its selected entry value as a String.
    editor.putString("endtime", (String)newValue);
    editor.commit();

    // Returning true lets the list preference keep the new selection.
    return true;
  }
}
