package unnamed;

import java.util.ArrayList;

/**
 * The user's coupon list: its status, the coupons (CouponItem), the page they are (when paged) and
 * the extra coupons that come after them.
 */
public final class CouponListResponse
{
  public ActionResult statusInfo;
  public ArrayList coupons;
  public ArrayList extraCoupons;
  public PageInfoData pageInfo;

  public CouponListResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    // StatusInfo is read without a has() check, unlike every other part.
    this.statusInfo = new ActionResult(reader.getObject("StatusInfo"));
    // Both lists are always non-null, empty when their key is absent.
    this.coupons = list(reader, "Coupons");
    this.extraCoupons = list(reader, "ExtraCoupons");
    // PageInfo stays null when the list is not paged.
    if (reader.has("PageInfo"))
      this.pageInfo = new PageInfoData(reader.getObject("PageInfo"));
  }

  private static ArrayList list(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    ArrayList list = new ArrayList();
    JsonArrayReader array = reader.has(key) ? reader.getArray(key) : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      list.add(new CouponItem(array.getObject(i)));
    return list;
  }
}
