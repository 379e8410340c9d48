package unnamed;

/**
 * One step of a parcel's way: when ("yyyy-MM-dd HH:mm:ss") and what happened; dateLabel is the
 * date header the list shows above it ("" for none).
 */
public final class LogisticTrace
{
  public String time;
  public String content;
  /**
   * The constructor never sets this; it stays "" until something else assigns a header.
   */
  public String dateLabel = "";

  public LogisticTrace(JsonObjectReader reader)
  {
    this.time = reader.optString("Time", "");
    this.content = reader.optString("Content", "");
  }
}
