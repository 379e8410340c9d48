/*
 * Reads one seller's part of a cart order. It parses the goods rows (CartEntry), the usable
 * coupons (CouponItem) and the offers (TextValue), each list in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One seller's part of an order from the cart: its goods rows, the coupons it takes and its
 * offers.
 */
public final class CartSellerItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int sellerUid;
  public String sellerName;
  public double totalPrice;
  public ArrayList items = new ArrayList();
  public ArrayList coupons = new ArrayList();
  public ArrayList promotions = new ArrayList();

  public CartSellerItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.sellerUid = reader.optInt("SellerUid", 0);
    this.sellerName = reader.optString("SellerName", "");
    // TotalPrice arrives as text and is parsed to a double, so "12.50" becomes 12.5 and a missing
    // key becomes 0.0. Non-numeric text throws NumberFormatException.
    this.totalPrice = Double.parseDouble(reader.optString("TotalPrice", "0"));
    // A missing array is null, and the loop condition then skips the loop, so the list stays
    // empty.
    JsonArrayReader array = reader.has("Items") ? reader.getArray("Items") : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      this.items.add(new CartEntry(array.getObject(i)));
    // The same variable is reused for each array, and each loop reads only its own list.
    array = reader.has("Coupons") ? reader.getArray("Coupons") : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      this.coupons.add(new CouponItem(array.getObject(i)));
    array = reader.has("Promotions") ? reader.getArray("Promotions") : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      this.promotions.add(new TextValue(array.getObject(i)));
  }
}
