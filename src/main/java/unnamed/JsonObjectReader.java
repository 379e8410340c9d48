/*
 * Wraps an org.json JSONObject and turns its JSONException into JsonParseException. getString,
 * getObject and getArray go through value(), which treats a JSON null as missing. The numeric and
 * boolean getters use org.json's own getters, which coerce their input. The opt methods never
 * throw and fall back to the given default.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one JSON object; every getter throws JsonParseException when the key is missing or holds
 * another type.
 */
public final class JsonObjectReader
{
  private final JSONObject object;

  public JsonObjectReader(String json)
    throws JsonParseException
  {
    try
    {
      this.object = new JSONObject(json);
    }
    catch (JSONException e)
    {
      throw new JsonParseException(e.getMessage());
    }
  }

  JsonObjectReader(JSONObject object)
  {
    this.object = object;
  }

  public final boolean has(String key)
  {
    // A key holding JSON null counts as absent, so optString returns def for it and getString
    // throws.
    return this.object.has(key) && !this.object.isNull(key);
  }

  private Object value(String key)
    throws JsonParseException
  {
    if (!has(key))
      throw new JsonParseException("No value for " + key);
    return this.object.opt(key);
  }

  public final String getString(String key)
    throws JsonParseException
  {
    // Any value type is turned to text; e.g. a number 5 gives "5".
    return value(key).toString();
  }

  public final int getInt(String key)
    throws JsonParseException
  {
    try
    {
      // org.json accepts numbers and numeric strings here; e.g. "12" gives 12, and 3.9 gives 3.
      return this.object.getInt(key);
    }
    catch (JSONException e)
    {
      throw new JsonParseException(e.getMessage());
    }
  }

  public final long getLong(String key)
    throws JsonParseException
  {
    try
    {
      // Coerces the same way as getInt, as a long.
      return this.object.getLong(key);
    }
    catch (JSONException e)
    {
      throw new JsonParseException(e.getMessage());
    }
  }

  public final boolean getBoolean(String key)
    throws JsonParseException
  {
    try
    {
      // org.json also accepts the strings "true" and "false", in any case.
      return this.object.getBoolean(key);
    }
    catch (JSONException e)
    {
      throw new JsonParseException(e.getMessage());
    }
  }

  public final JsonObjectReader getObject(String key)
    throws JsonParseException
  {
    Object value = value(key);
    if (!(value instanceof JSONObject))
      throw new JsonParseException(key + " is not an object");
    return new JsonObjectReader((JSONObject)value);
  }

  public final JsonArrayReader getArray(String key)
    throws JsonParseException
  {
    Object value = value(key);
    if (!(value instanceof JSONArray))
      throw new JsonParseException(key + " is not an array");
    return new JsonArrayReader((JSONArray)value);
  }

  /** The string under key, or def when the key is missing. */
  public final String optString(String key, String def)
  {
    return has(key) ? this.object.opt(key).toString() : def;
  }

  public final int optInt(String key, int def)
  {
    // Returns def when the key is missing or its value can't be read as a number.
    return this.object.optInt(key, def);
  }

  public final long optLong(String key, long def)
  {
    return this.object.optLong(key, def);
  }

  public final boolean optBoolean(String key, boolean def)
  {
    return this.object.optBoolean(key, def);
  }

  @Override
  public final String toString()
  {
    // Returns the wrapped object as JSON text.
    return this.object.toString();
  }
}
