package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: its id, its author (id, nickname, avatar, gender: 0 unknown, 1 or 2), its text,
 * time and pictures, whether the user may delete it, and how often it was approved.
 */
public final class CommentItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long commentId;
  public long userId;
  public String nickname;
  public String avatarUrl;
  public int gender;
  public String content;
  public String time;
  public boolean deletable;
  /** The addresses of its pictures. */
  public ArrayList images = new ArrayList();
  public int approvalCount;

  /**
   * Missing keys give 0, "" or false, so gender 0 means unknown.
   */
  public CommentItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.commentId = reader.optLong("ID", 0);
    this.userId = reader.optLong("UID", 0);
    this.nickname = reader.optString("Nick", "");
    this.avatarUrl = reader.optString("HeadUrl", "");
    this.gender = reader.optInt("Gender", 0);
    this.content = reader.optString("Content", "");
    this.time = reader.optString("Time", "");
    this.deletable = reader.optBoolean("Deletable", false);
    // Each picture entry becomes text through String.valueOf, so images holds only Strings;
    // without "Images" the list stays empty.
    if (reader.has("Images"))
      for (Object image : reader.getArray("Images").values)
        this.images.add(String.valueOf(image));
    this.approvalCount = reader.optInt("ApprovalCount", 0);
  }
}
