/*
 * Parses the user's receiver addresses from JSON, keeping the reply status, the HasData flag and
 * each address in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses.
 */
public final class ReceiverInfoBundle
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ActionResult status;
  public boolean hasData;
  public ArrayList receivers = new ArrayList();

  /** An empty list, shown until one is loaded. */
  public ReceiverInfoBundle()
  {
  }

  public ReceiverInfoBundle(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    this.hasData = reader.optBoolean("HasData", false);
    // Without "ReceiverList" the array is null and the loop never runs, so receivers stays empty.
    JsonArrayReader array = reader.has("ReceiverList") ? reader.getArray("ReceiverList") : null;
    for (int i = 0; (array != null) && (i < array.values.size()); i++)
      this.receivers.add(new ReceiverInfo(array.getObject(i)));
  }
}
