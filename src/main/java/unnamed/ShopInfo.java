package unnamed;

import java.io.Serializable;

/**
 * A shop: its id, name, logo, distance from the user, opening hours and the kind of discount it
 * offers (0 none).
 */
public final class ShopInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long id;
  public String name;
  public String logo;
  public String distance;
  public String hours;
  public int discountType;

  public ShopInfo(JsonObjectReader reader)
  {
    // id is a long, 0 when missing. The other fields default to "" or 0.
    this.id = reader.optLong("ID", 0);
    this.name = reader.optString("Name", "");
    this.logo = reader.optString("Logo", "");
    this.distance = reader.optString("Distance", "");
    this.hours = reader.optString("Hours", "");
    this.discountType = reader.optInt("DiscountType", 0);
  }
}
