package unnamed;

/**
 * The product of a single order form: what its freight is asked for and its price is made of.
 */
public final class FreightInfo
{
  public int productId;
  public int shopId;
  public String title;
  public TextValue unitPrice;
  public int quantity;
  public int stock;

  public FreightInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.productId = reader.optInt("ItemID", 0);
    this.shopId = reader.optInt("ShopID", 0);
    this.title = reader.optString("Title", "");
    // UnitPrice is read without a has check, unlike the other keys.
    this.unitPrice = new TextValue(reader.getObject("UnitPrice"));
    // Quantity defaults to 1 and stock to 0 when absent.
    this.quantity = reader.optInt("Quantity", 1);
    this.stock = reader.optInt("Stock", 0);
  }
}
