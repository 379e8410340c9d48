package unnamed;

/**
 * One row of the order form made from the cart: a seller's title row (title set) or a goods row.
 * The last goods row of a seller is expanded: it shows the seller's freight and coupon.
 */
public final class CartEntry
{
  public String title;
  public double totalPrice;
  public String name = "";
  public String detail = "";
  public String price = "";
  public TextValue quantity;
  public boolean expanded;
  /** The seller's index in the order form. */
  public int groupId;
  public int couponId;
  public int extraType;
  public String extraText = "";
  public int discountType;
  public String discountText = "";

  /**
   * Used for the title rows, whose fields are set afterwards.
   */
  public CartEntry()
  {
  }

  /**
   * title, totalPrice, expanded, groupId and couponId are not read here and keep their defaults.
   * price stays text.
   */
  public CartEntry(JsonObjectReader reader)
    throws JsonParseException
  {
    this.name = reader.optString("Name", "");
    this.detail = reader.optString("Detail", "");
    this.price = reader.optString("Price", "");
    this.quantity = TextValue.opt(reader, "Quantity");
    this.extraType = reader.optInt("ExtraType", 0);
    this.extraText = reader.optString("ExtraText", "");
    this.discountType = reader.optInt("DiscountType", 0);
    this.discountText = reader.optString("DiscountText", "");
  }
}
