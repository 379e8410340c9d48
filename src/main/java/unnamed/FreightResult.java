package unnamed;

/**
 * The freight of one product to a place: fee is the freight line (count x price), extra the
 * rebate taken off it; either may be missing.
 */
public final class FreightResult
{
  public ActionResult status;
  public CartItem fee;
  public CartItem extra;

  public FreightResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // fee is always set, as an empty CartItem when Fee is absent. extra stays null when Extra is
    // absent.
    this.fee = reader.has("Fee") ? new CartItem(reader.getObject("Fee")) : new CartItem();
    if (reader.has("Extra"))
      this.extra = new CartItem(reader.getObject("Extra"));
  }
}
