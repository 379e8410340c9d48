package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * One row of a paged item list: its pictures, title, date ("yyyy-MM-dd HH:mm:ss", none when
 * missing), the action it opens, and for a card's pictures and products a link and a price.
 */
public final class ItemInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * A raw list. It only ever holds Strings, the string forms of the Images elements.
   */
  public ArrayList images = new ArrayList();
  public String title;
  public DateHelper date;
  public ActionItem action = new ActionItem();
  /** A raw link the entry opens, and its price (null when it has none). */
  public String url;
  public TextValue price;

  public ItemInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    if (reader.has("Images"))
      for (Object image : reader.getArray("Images").values)
        this.images.add(String.valueOf(image));
    if (reader.has("Date"))
    {
      try
      {
        // The date must match the pattern exactly, otherwise the whole item fails with
        // JsonParseException.
        this.date = new DateHelper(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(reader.getString("Date")));
      }
      catch (ParseException e)
      {
        throw new JsonParseException(e.getMessage());
      }
    }
    if (reader.has("Action"))
      this.action = new ActionItem(reader.getObject("Action"));
    // url is "" when missing, never null.
    this.url = reader.optString("Url", "");
    this.price = TextValue.opt(reader, "Price");
  }
}
