package unnamed;

import java.io.Serializable;

/**
 * A nearby shop's details: name, picture, opening hours, description, address, phone, web page,
 * subtitle and the kind of discount it offers (0 none), with the answer's status.
 */
public final class ShopInfo2
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ActionResult status;
  public String name;
  public String imageUrl;
  public String openHours;
  public String description;
  public String address;
  public String phone;
  public String webUrl;
  public String subtitle;
  public int discountType;

  public ShopInfo2(JsonObjectReader reader)
    throws JsonParseException
  {
    // A missing StatusInfo yields a status built from an empty object, so status is never null.
    // The detail fields are read whether or not it reports success.
    this.status = new ActionResult(reader.has("StatusInfo") ? reader.getObject("StatusInfo") : new JsonObjectReader("{}"));
    this.name = reader.optString("Name", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.openHours = reader.optString("OpenHours", "");
    this.description = reader.optString("Description", "");
    this.address = reader.optString("Address", "");
    this.phone = reader.optString("Phone", "");
    this.webUrl = reader.optString("WebUrl", "");
    this.subtitle = reader.optString("Subtitle", "");
    this.discountType = reader.optInt("DiscountType", 0);
  }
}
