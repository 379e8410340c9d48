package unnamed;

import java.io.Serializable;

/**
 * A topic's summary: label, value, a picture, and its two counts (replies, and the last update).
 */
public final class ProfileSummary
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String label;
  public String value;
  public String url;
  public int primaryCount;
  public String secondaryCount;

  public ProfileSummary(JsonObjectReader reader)
  {
    this.label = reader.optString("Label", "");
    this.value = reader.optString("Value", "");
    this.url = reader.optString("Url", "");
    // primaryCount is read as a number but secondaryCount as text, so the last update arrives as a
    // ready-made string.
    this.primaryCount = reader.optInt("PrimaryCount", 0);
    this.secondaryCount = reader.optString("SecondaryCount", "");
  }
}
