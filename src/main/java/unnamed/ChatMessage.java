package unnamed;

import java.io.Serializable;

/**
 * One message of a chat: its sender (userId; 0 for the "load more" row), whether the user sent
 * it, the sender's avatar, text, time and the product it names (0 for none).
 */
public final class ChatMessage
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long userId;
  public boolean self;
  public String avatar = "";
  public String content = "";
  public String time = "";
  public long productId;

  /**
   * Builds rows that come from no answer, such as the "load more" row, which keeps userId 0.
   */
  public ChatMessage()
  {
  }

  /**
   * A missing key keeps its default: 0, false or "".
   */
  public ChatMessage(JsonObjectReader reader)
  {
    this.userId = reader.optLong("UserID", 0);
    this.self = reader.optBoolean("Self", false);
    this.avatar = reader.optString("Avatar", "");
    this.content = reader.optString("Content", "");
    this.time = reader.optString("Time", "");
    this.productId = reader.optLong("ProductID", 0);
  }
}
