/*
 * Reads one level of the city picker: the status, whether these places have places below them, and
 * the CityItem list built from CityList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places one level below a place of the city picker.
 */
public final class CityListResult
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ActionResult status;
  public boolean hasChildren;
  public ArrayList cities = new ArrayList();

  public CityListResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    this.hasChildren = reader.optBoolean("HasChildren", false);
    // A missing CityList leaves array null, which the loop condition checks, so cities stays an
    // empty list.
    JsonArrayReader array = reader.has("CityList") ? reader.getArray("CityList") : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      this.cities.add(new CityItem(array.getObject(i)));
  }
}
