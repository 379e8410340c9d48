/*
 * Holds one post parsed from a JSON object. Every field falls back to 0 or "" when its key is
 * missing. The actions come from GalleryItem.readActions, which gives an empty list when "Actions"
 * is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post of a content list ("Feeds"): its text, picture and actions.
 */
public class FeedItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public int type;
  public String content = "";
  public String imageUrl = "";
  public ArrayList actions = new ArrayList();

  public FeedItem()
  {
  }

  public FeedItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.id = reader.optInt("ID", 0);
    this.type = reader.optInt("Type", 0);
    this.content = reader.optString("Content", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.actions = GalleryItem.readActions(reader, "Actions");
  }
}
