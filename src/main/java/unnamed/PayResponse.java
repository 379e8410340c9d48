package unnamed;

/**
 * The server's payment for an order: the order id and payment id the pay service is given.
 */
public final class PayResponse
{
  public ActionResult result;
  public String orderId;
  public String payId;

  public PayResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.result = new ActionResult(reader.getObject("StatusInfo"));
    // Both ids are "" when the answer gives none.
    this.orderId = reader.optString("OrderID", "");
    this.payId = reader.optString("PayID", "");
  }
}
