package unnamed;

import java.io.Serializable;

/**
 * A tag on a profile: its text, whether it is on, and the raw link it opens.
 */
public final class ProfileLink
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String text;
  public boolean active;
  public String url;

  /**
   * A missing key reads as "" or false. This constructor declares no checked exception.
   */
  public ProfileLink(JsonObjectReader reader)
  {
    this.text = reader.optString("Text", "");
    this.active = reader.optBoolean("Active", false);
    this.url = reader.optString("Url", "");
  }
}
