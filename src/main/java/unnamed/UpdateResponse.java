package unnamed;

/**
 * The server's answer to an update check: success when a newer version is offered, with its
 * version, size and download address.
 */
public final class UpdateResponse
{
  public ActionResult result;
  public String version;
  public String size;
  public String url;

  public UpdateResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    // StatusInfo is read with getObject; the other fields default to empty strings when missing.
    this.result = new ActionResult(reader.getObject("StatusInfo"));
    this.version = reader.optString("Version", "");
    this.size = reader.optString("Size", "");
    this.url = reader.optString("Url", "");
  }
}
