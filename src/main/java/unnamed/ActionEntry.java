package unnamed;

import java.io.Serializable;

/**
 * One entry of a form page: a row (0), a text field (1) or a check box (2), with the name its
 * value is sent under, a picture that opens big (sourceId), and the actions of its button.
 */
public final class ActionEntry
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int type;
  public String name;
  public String title;
  public String value;
  public String imageUrl;
  public String sourceId;
  public ActionGroup actions;

  /**
   * A missing key keeps its default: 0 for type, "" for the strings.
   */
  public ActionEntry(JsonObjectReader reader)
    throws JsonParseException
  {
    this.type = reader.optInt("Type", 0);
    this.name = reader.optString("Name", "");
    this.title = reader.optString("Title", "");
    this.value = reader.optString("Value", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.sourceId = reader.optString("SourceID", "");
    // actions stays null unless "Actions" is present. A nested page is parsed as a whole
    // ActionGroup.
    if (reader.has("Actions"))
      this.actions = new ActionGroup(reader.getObject("Actions"));
  }
}
