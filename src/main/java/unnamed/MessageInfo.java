package unnamed;

import java.io.Serializable;

/**
 * One recent conversation: the other user (id, name as title, avatar), how many of their
 * messages are unread, and the last message with its time.
 */
public final class MessageInfo
  implements Serializable
{
  /**
   * Kept fixed so serialized instances stay readable while the fields keep their types.
   */
  private static final long serialVersionUID = 1L;
  public long id;
  public String title;
  public int unreadCount;
  public String content;
  public String timeText;
  public String imageUrl;

  public MessageInfo(JsonObjectReader reader)
  {
    // Missing fields read as 0 or "".
    this.id = reader.optLong("ID", 0);
    this.title = reader.optString("Title", "");
    this.unreadCount = reader.optInt("UnreadCount", 0);
    this.content = reader.optString("Content", "");
    // Kept as the server's text, not parsed.
    this.timeText = reader.optString("Time", "");
    this.imageUrl = reader.optString("ImageUrl", "");
  }
}
