package unnamed;

/**
 * The server's answer to a check for new content: the newest id, how many items are new, and the
 * newest one's text and target.
 */
public final class NewCheckResult
{
  public ActionResult result;
  public String lastId;
  public int newCount;
  public String content;
  public int zhuiType;
  public int zhuiId;

  public NewCheckResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.result = new ActionResult(reader.getObject("StatusInfo"));
    // Kept as a string; "0" when the answer gives no id.
    this.lastId = reader.optString("LastID", "0");
    // Counts and ids read as 0 when absent.
    this.newCount = reader.optInt("NewCount", 0);
    this.content = reader.optString("Content", "");
    this.zhuiType = reader.optInt("ZhuiType", 0);
    this.zhuiId = reader.optInt("ZhuiID", 0);
  }
}
