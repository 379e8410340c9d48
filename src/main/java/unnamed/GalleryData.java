package unnamed;

import java.util.ArrayList;

/**
 * One page of a content list: its status, title, tabs, paging, and its gallery items or posts
 * (a post with IsTip is the tip row that loads the next page).
 */
public final class GalleryData
{
  public ActionResult result;
  public String title;
  public PageInfoData pageInfo;
  public ArrayList tabs;
  /**
   * Both lists start empty and stay empty when their key is absent, so they are never null.
   */
  public ArrayList galleryItems = new ArrayList();
  public ArrayList feedItems = new ArrayList();

  public GalleryData(JsonObjectReader reader)
    throws JsonParseException
  {
    // A missing StatusInfo or PageInfo is read from an empty object, so result and pageInfo are
    // never null.
    this.result = new ActionResult(reader.has("StatusInfo") ? reader.getObject("StatusInfo") : new JsonObjectReader("{}"));
    this.title = reader.optString("Title", "");
    this.pageInfo = new PageInfoData(reader.has("PageInfo") ? reader.getObject("PageInfo") : new JsonObjectReader("{}"));
    // Empty, not null, when Tabs is absent.
    this.tabs = GalleryItem.readActions(reader, "Tabs");
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.galleryItems.add(new GalleryItem(array.getObject(i)));
    }
    if (reader.has("Feeds"))
    {
      JsonArrayReader array = reader.getArray("Feeds");
      for (int i = 0; i < array.values.size(); i++)
      {
        JsonObjectReader feed = array.getObject(i);
        // A tip keeps only its Content; none of its other fields are read.
        if (feed.optBoolean("IsTip", false))
        {
          TipItem tip = new TipItem();
          tip.content = feed.optString("Content", "");
          this.feedItems.add(tip);
        }
        else
        {
          this.feedItems.add(new FeedItem(feed));
        }
      }
    }
  }
}
