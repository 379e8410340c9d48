package unnamed;

import java.io.Serializable;

/**
 * One line of the cart: a product row (with a price) or a seller's header row (price null, made
 * by CartRefreshTask). Freight answers use the same count x price lines (FreightResult).
 */
public final class CartItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public int groupId;
  public String name = "";
  public int stock;
  public boolean checked;
  public int count;
  public String title = "";
  public String spec = "";
  public TextValue price;
  public String imageUrl = "";
  /** Opens the product's page. */
  public ActionItem action;

  /**
   * Used for rows built in code, such as a seller's header row, whose price stays null.
   */
  public CartItem()
  {
  }

  /**
   * Name and checked are never read from the answer, so they start as "" and false.
   */
  public CartItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.id = reader.optInt("CartItemID", 0);
    this.groupId = reader.optInt("SellerUid", 0);
    this.stock = reader.optInt("Stock", 0);
    this.count = reader.optInt("Count", 0);
    this.title = reader.optString("Title", "");
    this.spec = reader.optString("Spec", "");
    this.price = TextValue.opt(reader, "Price");
    this.imageUrl = reader.optString("ImageUrl", "");
    // Without "Action" the field stays null, and a tap then dispatches a null action.
    if (reader.has("Action"))
      this.action = new ActionItem(reader.getObject("Action"));
  }
}
