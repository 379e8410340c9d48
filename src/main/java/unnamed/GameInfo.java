package unnamed;

import java.io.Serializable;

/**
 * The game a game item (action type 2) opens: its icon and, when it has one, its gift.
 */
public final class GameInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Gift
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl;
  }

  public String iconUrl;
  /**
   * Null when the JSON has no Gift; check it before reading imageUrl.
   */
  public Gift gift;

  public GameInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    // "" when IconUrl is missing.
    this.iconUrl = reader.optString("IconUrl", "");
    if (reader.has("Gift"))
    {
      this.gift = new Gift();
      this.gift.imageUrl = reader.getObject("Gift").optString("ImageUrl", "");
    }
  }
}
