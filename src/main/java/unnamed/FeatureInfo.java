package unnamed;

import java.io.Serializable;

/**
 * One figure of the user centre: its title and value.
 */
public final class FeatureInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String title;
  public String value;

  /**
   * An absent Title or Value becomes an empty string, never null.
   */
  public FeatureInfo(JsonObjectReader reader)
  {
    this.title = reader.optString("Title", "");
    this.value = reader.optString("Value", "");
  }
}
