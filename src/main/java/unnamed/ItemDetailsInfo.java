/*
 * Reads "Pictures" as strings and wraps each element of "Links" in a Link holding an ActionItem. A
 * missing key leaves its list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The details of an item ("ItemDetails"): its pictures, shown in the picture viewer, and its
 * links, each opening its action.
 */
public final class ItemDetailsInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Link
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ActionItem action;
  }

  public ArrayList<String> pictures = new ArrayList<String>();
  public ArrayList<Link> links = new ArrayList<Link>();

  public ItemDetailsInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    if (reader.has("Pictures"))
      for (Object url : reader.getArray("Pictures").values)
        this.pictures.add(String.valueOf(url));
    if (reader.has("Links"))
    {
      JsonArrayReader array = reader.getArray("Links");
      // An element that isn't an object makes getObject throw, which fails the whole details
      // object.
      for (int i = 0; i < array.values.size(); i++)
      {
        Link link = new Link();
        link.action = new ActionItem(array.getObject(i));
        this.links.add(link);
      }
    }
  }
}
