package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import welvavan.com.client3499656.LocalSettingsActivity;

/**
 * Updates the vibrate summary and the stored preference.
 */
public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;
  
  public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    this.preference.setSummary(((Boolean)paramObject).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off));
    this.activity.getSharedPreferences("welvavan.com.client3499656_preferences", 0).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue()).commit();
    return true;
  }
}
