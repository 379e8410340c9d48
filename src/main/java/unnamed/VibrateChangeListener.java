/*
 * Handles the vibrate checkbox. It sets the summary to the on or off text and writes the new state
 * under "vibrate" in the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import welvavan.com.client3499656.LocalSettingsActivity;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;
  
  public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off));
    // The edit is chained and committed synchronously, so the stored flag already matches the
    // checkbox when the method returns true.
    this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
    return true;
  }
}
