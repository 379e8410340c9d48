/*
 * Parses one post, reply or floor from JSON, reading each part only when its key is present, so
 * absent parts stay null. A passed-on post ("Retweet") is parsed by this same constructor, so it
 * nests as deeply as the JSON does.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, a reply or a floor: its author, its text in blocks (TextBlock), a picture, the post it
 * passes on (retweet), a tag and its counts.
 */
public final class PostItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class User
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String avatarUrl;
    public String name;
    /** Opens the author's page. */
    public ActionItem action;
  }

  public static final class Image
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String url;
  }

  public User user;
  /**
   * Blocks keep the order of the "Blocks" array; without that key the list stays empty.
   */
  public ArrayList blocks = new ArrayList();
  public Image image;
  public PostItem retweet;
  public String tag;
  public int commentCount;
  public int shareCount;

  public PostItem(JsonObjectReader reader)
    throws JsonParseException
  {
    // user stays null without "User"; a user without "Action" gets a null action, and a missing
    // avatar or name reads as empty.
    if (reader.has("User"))
    {
      JsonObjectReader user = reader.getObject("User");
      this.user = new User();
      this.user.avatarUrl = user.optString("AvatarUrl", "");
      this.user.name = user.optString("Name", "");
      if (user.has("Action"))
        this.user.action = new ActionItem(user.getObject("Action"));
    }
    if (reader.has("Blocks"))
    {
      JsonArrayReader array = reader.getArray("Blocks");
      for (int i = 0; i < array.values.size(); i++)
        this.blocks.add(new TextBlock(array.getObject(i)));
    }
    // image stays null without "Image"; with it, a missing "Url" gives an empty url.
    if (reader.has("Image"))
    {
      this.image = new Image();
      this.image.url = reader.getObject("Image").optString("Url", "");
    }
    if (reader.has("Retweet"))
      this.retweet = new PostItem(reader.getObject("Retweet"));
    // A missing tag reads as empty and missing counts as 0.
    this.tag = reader.optString("Tag", "");
    this.commentCount = reader.optInt("CommentCount", 0);
    this.shareCount = reader.optInt("ShareCount", 0);
  }
}
