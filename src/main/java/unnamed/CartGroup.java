/*
 * Reads one seller's cart group from JSON: its id, name, stock, and CartItem lines parsed in array
 * order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One seller's part of the cart.
 */
public final class CartGroup
{
  public int id;
  public String name;
  public int stock;
  public ArrayList items = new ArrayList();

  public CartGroup(JsonObjectReader reader)
    throws JsonParseException
  {
    // The group id is the seller's uid; a missing key gives 0.
    this.id = reader.optInt("SellerUid", 0);
    this.name = reader.optString("SellerName", "");
    this.stock = reader.optInt("Stock", 0);
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new CartItem(array.getObject(i)));
    }
  }
}
