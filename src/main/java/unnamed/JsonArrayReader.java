/*
 * Copies a JSONArray's elements, with JSON nulls kept as org.json's null marker, into values when
 * constructed. getObject wraps one element as a JsonObjectReader.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads one JSON array; values holds its elements in order.
 */
public final class JsonArrayReader
{
  public final ArrayList values = new ArrayList();

  JsonArrayReader(JSONArray array)
  {
    for (int i = 0; i < array.length(); i++)
      this.values.add(array.opt(i));
  }

  public final JsonObjectReader getObject(int index)
    throws JsonParseException
  {
    // An out-of-range index throws IndexOutOfBoundsException from ArrayList, not
    // JsonParseException.
    Object value = this.values.get(index);
    if (!(value instanceof JSONObject))
      throw new JsonParseException("Element " + index + " is not an object");
    return new JsonObjectReader((JSONObject)value);
  }
}
