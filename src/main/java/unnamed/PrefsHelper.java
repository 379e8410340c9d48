package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and saves single settings in one preferences file; a missing key reads as false or "".
 */
public final class PrefsHelper
{
  private final SharedPreferences prefs;

  public PrefsHelper(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }

  public final boolean getBoolean(String key)
  {
    return this.prefs.getBoolean(key, false);
  }

  public final String getString(String key)
  {
    return this.prefs.getString(key, "");
  }

  public final void putString(String key, String value)
  {
    // commit() writes synchronously and blocks the calling thread until the value is stored.
    this.prefs.edit().putString(key, value).commit();
  }

  public final void putBoolean(String key, boolean value)
  {
    this.prefs.edit().putBoolean(key, value).commit();
  }

  /**
   * Unlike getString(key), this returns def for a missing key instead of "".
   */
  public final String getString(String key, String def)
  {
    return this.prefs.getString(key, def);
  }
}
