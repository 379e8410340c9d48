/*
 * Builds one page of the user's orders from a JSON reply: the status first, which must be present,
 * then the paging, then each order in array order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders: its status, the orders and the paging.
 */
public final class OrderListResult
{
  public ActionResult status;
  public ArrayList orders = new ArrayList();
  public PageInfoData pageInfo;

  public OrderListResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // Without "PageInfo" an empty object is parsed, so the page index and page count both read as
    // 1.
    this.pageInfo = new PageInfoData(reader.has("PageInfo") ? reader.getObject("PageInfo") : new JsonObjectReader("{}"));
    if (reader.has("Orders"))
    {
      JsonArrayReader array = reader.getArray("Orders");
      for (int i = 0; i < array.values.size(); i++)
        this.orders.add(new OrderInfo(array.getObject(i)));
    }
  }
}
