/*
 * Builds the device-local preference screen from its XML resource, gives each of its five
 * preferences its own change listener, and fills every summary with the value stored now. The
 * interval values and names come from array resources into public fields, where the listeners,
 * each given this activity, can reach them. The keys passed to findPreference must match the XML;
 * a key that is not there gives null, and the setOnPreferenceChangeListener call on it then
 * throws.
 */
package welvavan.com.client3499656;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The settings kept on this device: background notifications, how often to check, the hours to
 * notify in, and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
  public String[] intervalValues;
  public CharSequence[] intervalNames;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.local_settings);
    // Two separate resource arrays, one of stored values and one of display names, kept side by
    // side.
    this.intervalValues = getResources().getStringArray(R.array.interval_values);
    this.intervalNames = getResources().getTextArray(R.array.interval_names);
    CheckBoxPreference notification = (CheckBoxPreference)findPreference("bgnotification");
    ListPreference interval = (ListPreference)findPreference("interval");
    ListPreference startTime = (ListPreference)findPreference("starttime");
    ListPreference endTime = (ListPreference)findPreference("endtime");
    CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
    notification.setOnPreferenceChangeListener(new BackgroundNotificationChangeListener(this, notification));
    interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
    startTime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startTime));
    endTime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endTime));
    vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
    // The summaries show the stored values, as the listeners show a changed one.
    notification.setSummary(getString(notification.isChecked() ? R.string.summary_on : R.string.summary_off));
    // getEntry returns the display name of the stored value, or null when the stored value matches
    // no entry.
    interval.setSummary(interval.getEntry());
    // The hour value is shown as the stored string with the hour suffix appended, so "8" appears
    // as "8" followed by that suffix; a null value is concatenated as the text "null".
    startTime.setSummary(startTime.getValue() + getString(R.string.hour_suffix));
    endTime.setSummary(endTime.getValue() + getString(R.string.hour_suffix));
    vibrate.setSummary(getString(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off));
  }
}
