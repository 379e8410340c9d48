package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods line of an order: the product, its price and count, what opens it ("Detail"; none on
 * the order detail's summary row) and its own actions.
 */
public final class OrderItemInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long itemId;
  public long orderId;
  public String imageUrl;
  public String title;
  public String subtitle;
  public String tagText;
  public TextValue price;
  public int count;
  public ActionItem detail;
  public ArrayList actions = new ArrayList();

  public OrderItemInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    // Both ids read as 0 when absent.
    this.itemId = reader.optLong("ItemID", 0L);
    this.orderId = reader.optLong("OID", 0L);
    this.imageUrl = reader.optString("ImageUrl", "");
    this.title = reader.optString("Title", "");
    this.subtitle = reader.optString("Subtitle", "");
    this.tagText = reader.optString("Tag", "");
    this.price = TextValue.opt(reader, "Price");
    this.count = reader.optInt("Count", 0);
    // detail stays null without Detail, which is how the summary row is told apart from goods
    // rows.
    if (reader.has("Detail"))
      this.detail = new ActionItem(reader.getObject("Detail"));
    if (reader.has("ActionItems"))
    {
      JsonArrayReader array = reader.getArray("ActionItems");
      for (int i = 0; i < array.values.size(); i++)
        this.actions.add(new ActionItem(array.getObject(i)));
    }
  }
}
