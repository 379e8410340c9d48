package unnamed;

import java.util.ArrayList;

/**
 * One item of a module: its texts, its picture and the actions it offers.
 */
public final class ModuleItem
{
  public String title;
  public String subtitle;
  public String summary;
  public String imageUrl;
  public int imageWidth;
  public int imageHeight;
  /** Shown in the highlight colour among text cells. */
  public boolean selected;
  /** The actions (ActionItem) a tap offers; the default one opens. */
  public ArrayList actions = new ArrayList();
  /** The default action (IsDefault, else the first), or an empty one. */
  public ActionItem action = new ActionItem();

  public ModuleItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    this.subtitle = reader.optString("SubTitle", "");
    this.summary = reader.optString("Summary", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.imageWidth = reader.optInt("ImageWidth", 0);
    this.imageHeight = reader.optInt("ImageHeight", 0);
    this.selected = reader.optBoolean("Selected", false);
    if (reader.has("Actions"))
    {
      JsonArrayReader array = reader.getArray("Actions");
      for (int i = 0; i < array.values.size(); i++)
      {
        // Any nested Game is parsed onto the action.
        ActionItem item = new ActionItem(array.getObject(i));
        if (array.getObject(i).has("Game"))
          item.game = new GameInfo(array.getObject(i).getObject("Game"));
        this.actions.add(item);
        // The first action is taken, then replaced by the first one marked default. For example,
        // with A, B (default) and C (default), B wins and C does not replace it.
        if ((i == 0) || item.isDefault && !this.action.isDefault)
          this.action = item;
      }
    }
  }
}
