package unnamed;

import java.io.Serializable;

/**
 * A coupon: type 0 is "no coupon", 1 and 3 take amount off (label is the coupon's condition).
 */
public final class CouponItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int couponId;
  public int type;
  public TextValue amount;
  public TextValue label;
  public boolean selected;

  public CouponItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.couponId = reader.optInt("CouponID", 0);
    this.type = reader.optInt("Type", 0);
    this.amount = TextValue.opt(reader, "Amount");
    this.label = TextValue.opt(reader, "Label");
  }
}
