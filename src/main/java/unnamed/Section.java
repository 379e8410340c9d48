/*
 * Builds a home section from a JSON object: title and icon default to empty strings, and each
 * object of the optional "Items" array becomes one ActionItem, kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One home section: a title, an icon and the items it opens.
 */
public final class Section
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String title;
  public String iconUrl;
  public ArrayList items = new ArrayList();

  public Section(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    this.iconUrl = reader.optString("IconUrl", "");
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new ActionItem(array.getObject(i)));
    }
  }
}
