package unnamed;

import java.util.ArrayList;

/**
 * One order's detail: its status, the order with its actions, the goods rows followed by the
 * summary row (an entry without "Detail"), the receiver and the total.
 */
public final class OrderDetailInfo
{
  public ActionResult status;
  public OrderInfo order;
  public ArrayList items = new ArrayList();
  public ReceiverInfo receiver;
  public Totals totals = new Totals();

  /** The summary row's total: its label and its value. */
  public static final class Totals
  {
    public String label = "";
    public String value = "";
  }

  public OrderDetailInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // Unlike Receiver, a missing Order reaches OrderInfo as null, not as an empty object.
    this.order = new OrderInfo(reader.has("Order") ? reader.getObject("Order") : null);
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new OrderItemInfo(array.getObject(i)));
    }
    // A missing Receiver is read from an empty object.
    this.receiver = new ReceiverInfo(reader.has("Receiver") ? reader.getObject("Receiver") : new JsonObjectReader("{}"));
    // Without Totals, label and value stay "".
    if (reader.has("Totals"))
    {
      this.totals.label = reader.getObject("Totals").optString("Label", "");
      this.totals.value = reader.getObject("Totals").optString("Value", "");
    }
  }
}
