package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form page from the server (or a part of one): its status, title and mode, its entries
 * (ActionEntry), and its actions (ActionItem), each a button that sends the entries.
 */
public final class ActionGroup
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /** The answer's status; null for a group inside a page. */
  public ActionResult result;
  public String title;
  /** 0: entries and buttons; other modes only list the entries. */
  public int mode;
  public ArrayList entries = new ArrayList();
  public ArrayList items = new ArrayList();

  /**
   * Groups nest: each entry's "Actions" is another ActionGroup.
   */
  public ActionGroup(JsonObjectReader reader)
    throws JsonParseException
  {
    if (reader.has("StatusInfo"))
      this.result = new ActionResult(reader.getObject("StatusInfo"));
    this.title = reader.optString("Title", "");
    this.mode = reader.optInt("Mode", 0);
    // A missing "Entries" or "Items" key leaves an empty list, never null. Server order is kept.
    if (reader.has("Entries"))
    {
      JsonArrayReader array = reader.getArray("Entries");
      for (int i = 0; i < array.values.size(); i++)
        this.entries.add(new ActionEntry(array.getObject(i)));
    }
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new ActionItem(array.getObject(i)));
    }
  }
}
