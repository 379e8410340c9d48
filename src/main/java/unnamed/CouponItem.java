package unnamed;

import java.io.Serializable;

/**
 * A coupon: type 0 is "no coupon", 1 and 3 take amount off (label is the coupon's condition), 2 is
 * a gift without an amount. In the user's coupon list a couponId of 0 means there is nothing to
 * accept or reject; there the coupon shows its name, price, condition, validity, use counts and
 * state, and action opens where it is used.
 */
public final class CouponItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int couponId;
  public int type;
  public TextValue amount;
  public TextValue label;
  /**
   * Never read from the answer, so it starts false.
   */
  public boolean selected;
  public String name;
  public TextValue price;
  public Condition condition;
  public boolean limitedPeriod;
  public String startDate;
  public String endDate;
  public int usedCount;
  public int totalCount;
  public String statusText;
  public ActionItem action;

  public CouponItem(JsonObjectReader reader)
    throws JsonParseException
  {
    // A missing CouponID gives 0, the value that means nothing to accept or reject.
    this.couponId = reader.optInt("CouponID", 0);
    // A missing Type gives 0, the "no coupon" type.
    this.type = reader.optInt("Type", 0);
    this.amount = TextValue.opt(reader, "Amount");
    this.label = TextValue.opt(reader, "Label");
    this.name = reader.optString("Name", "");
    this.price = TextValue.opt(reader, "Price");
    // Condition is null when absent, so check it before reading description.
    this.condition = reader.has("Condition") ? new Condition(reader.getObject("Condition")) : null;
    this.limitedPeriod = reader.optBoolean("LimitedPeriod", false);
    this.startDate = reader.optString("StartDate", "");
    this.endDate = reader.optString("EndDate", "");
    this.usedCount = reader.optInt("UsedCount", 0);
    this.totalCount = reader.optInt("TotalCount", 0);
    this.statusText = reader.optString("StatusText", "");
    // Action is null when absent.
    this.action = reader.has("Action") ? new ActionItem(reader.getObject("Action")) : null;
  }

  /** What an order must meet for the coupon ("Condition"). */
  public static final class Condition
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String description;

    Condition(JsonObjectReader reader)
    {
      this.description = reader.optString("Description", "");
    }
  }
}
