package unnamed;

import java.io.Serializable;

/**
 * One seller's freight: statusCode 1 with a fee, 0 or -1 when it can't deliver (message says why).
 */
public final class ShippingFeeInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int statusCode;
  public String message;
  public TextValue fee;

  public ShippingFeeInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.statusCode = reader.optInt("StatusCode", 0);
    this.message = reader.optString("Message", "");
    // The fee is read with TextValue.opt. A missing StatusCode reads as 0, a can't-deliver code.
    this.fee = TextValue.opt(reader, "Fee");
  }
}
