package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture entry of a content list ("Items"): title, description, picture, actions, and for
 * goods (extra type 1) the goods' picture, name and prices.
 */
public class GalleryItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Goods
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl;
    public String name;
    public String price;
    public String originalPrice;
  }

  public static final class Extra
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public int type;
    public Goods goods = new Goods();
  }

  public String title = "";
  public String description = "";
  public String imageUrl = "";
  public ArrayList actions = new ArrayList();
  public Extra extra;

  public GalleryItem()
  {
  }

  public GalleryItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    this.description = reader.optString("Description", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.actions = readActions(reader, "Actions");
    if (reader.has("Extra"))
    {
      JsonObjectReader extra = reader.getObject("Extra");
      this.extra = new Extra();
      this.extra.type = extra.optInt("Type", 0);
      JsonObjectReader goods = extra.has("Goods") ? extra.getObject("Goods") : new JsonObjectReader("{}");
      this.extra.goods.imageUrl = goods.optString("ImageUrl", "");
      this.extra.goods.name = goods.optString("Name", "");
      this.extra.goods.price = goods.optString("Price", "");
      this.extra.goods.originalPrice = goods.optString("OriginalPrice", "");
    }
  }

  /** The entry's action to open: the first default one, else the first. */
  public final ActionItem defaultAction()
  {
    for (Object action : this.actions)
      if (((ActionItem)action).isDefault)
        return (ActionItem)action;
    return this.actions.isEmpty() ? null : (ActionItem)this.actions.get(0);
  }

  static ArrayList readActions(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    ArrayList actions = new ArrayList();
    if (reader.has(key))
    {
      JsonArrayReader array = reader.getArray(key);
      for (int i = 0; i < array.values.size(); i++)
        actions.add(new ActionItem(array.getObject(i)));
    }
    return actions;
  }
}
