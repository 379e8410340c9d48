package unnamed;

import java.util.ArrayList;

/**
 * An order's parcels and the traces of one of them, newest first.
 */
public final class LogisticResult
{
  public ActionResult statusInfo;
  /**
   * Built eagerly so both lists are empty, never null, when the answer has no Data.
   */
  public Data data = new Data();

  public static final class Data
  {
    /** The parcels to pick from, as items whose params ask for their traces. */
    public ArrayList parcels = new ArrayList();
    public ArrayList traces = new ArrayList();
  }

  public LogisticResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.statusInfo = new ActionResult(reader.getObject("StatusInfo"));
    // Without Data, parcels and traces stay empty.
    if (!reader.has("Data"))
      return;
    JsonObjectReader data = reader.getObject("Data");
    if (data.has("Parcels"))
    {
      JsonArrayReader array = data.getArray("Parcels");
      for (int i = 0; i < array.values.size(); i++)
        this.data.parcels.add(new ActionItem(array.getObject(i)));
    }
    if (data.has("Traces"))
    {
      JsonArrayReader array = data.getArray("Traces");
      for (int i = 0; i < array.values.size(); i++)
        this.data.traces.add(new LogisticTrace(array.getObject(i)));
    }
  }
}
