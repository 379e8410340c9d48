package unnamed;

import java.io.Serializable;

/**
 * A product that a chat's messages name: id, picture, name and price.
 */
public final class ProductInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long id;
  public String imageUrl;
  public String name;
  public TextValue price;

  public ProductInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.id = reader.optLong("ID", 0);
    this.imageUrl = reader.optString("ImageUrl", "");
    this.name = reader.optString("Name", "");
    // A missing "Price" still yields a TextValue built from an empty object, so price is never
    // null.
    this.price = new TextValue(reader.has("Price") ? reader.getObject("Price") : new JsonObjectReader("{}"));
  }
}
