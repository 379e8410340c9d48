/*
 * Parses one picture entry of a content list from a JSON object. The constructor reads every
 * nested part with defaults: missing strings become "", missing numbers 0, and a missing Share,
 * Post, Music or Location object is read as an empty one. content and detail are therefore always
 * filled, while extra alone stays null when "Extra" is absent. defaultAction picks the action a
 * tap opens. readActions builds action lists and is shared with FeedItem and GalleryData.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture entry of a content list ("Items"): title, description, picture, actions, and for
 * goods (extra type 1) the goods' picture, name and prices.
 */
public class GalleryItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * These fields stay null on a Goods built directly; the parsing constructor always fills them,
   * using "" for missing keys.
   */
  public static final class Goods
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl;
    public String name;
    public String price;
    public String originalPrice;
  }

  /**
   * goods is created with every Extra, even when the JSON has no Goods object. Once extra itself
   * is non-null, its goods can be read without a null check.
   */
  public static final class Extra
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public int type;
    public Goods goods = new Goods();
  }

  /** What a shaken-up item holds: a share, a post (also a picture's image) or music. */
  public static final class Content
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public Share share = new Share();
    public Post post = new Post();
    public Music music = new Music();
  }

  public static final class Share
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl = "";
    public String title = "";
    public String sharer = "";
  }

  public static final class Post
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String iconUrl = "";
    public String name = "";
    public String text = "";
    public String imageUrl = "";
  }

  public static final class Music
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl = "";
    public String title = "";
    public boolean playing;
    public String subtitle = "";
    public String description = "";
  }

  /** A place of a map list: where it is, with its name, address, distance, phone and map picture. */
  public static final class Location
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String name = "";
    /** Degrees as text; "" when the place has no position. */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    public String distance = "";
    public String phone = "";
    /** The address of the place's own map picture; "" for the app's. */
    public String mapData = "";
  }

  public static final class Detail
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public Location location = new Location();
  }

  public String title = "";
  public String description = "";
  public String imageUrl = "";
  public ArrayList actions = new ArrayList();
  /**
   * Null unless the JSON has an "Extra" object, so check it before reading extra.goods.
   */
  public Extra extra;
  /** A shaken-up item's type: 11 share, 12 post, 18 music, 19 picture. */
  public int type;
  /**
   * content and detail are created at declaration, so both constructors leave them non-null.
   */
  public Content content = new Content();
  public Detail detail = new Detail();

  /**
   * Leaves every string "", actions empty, extra null and type 0.
   */
  public GalleryItem()
  {
  }

  public GalleryItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    this.description = reader.optString("Description", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    this.actions = readActions(reader, "Actions");
    if (reader.has("Extra"))
    {
      JsonObjectReader extra = reader.getObject("Extra");
      this.extra = new Extra();
      this.extra.type = extra.optInt("Type", 0);
      // A missing "Goods" object is parsed from "{}", so each goods field falls back to "".
      JsonObjectReader goods = extra.has("Goods") ? extra.getObject("Goods") : new JsonObjectReader("{}");
      this.extra.goods.imageUrl = goods.optString("ImageUrl", "");
      this.extra.goods.name = goods.optString("Name", "");
      this.extra.goods.price = goods.optString("Price", "");
      this.extra.goods.originalPrice = goods.optString("OriginalPrice", "");
    }
    // Read from the top level, separately from extra.type.
    this.type = reader.optInt("Type", 0);
    JsonObjectReader share = reader.has("Share") ? reader.getObject("Share") : new JsonObjectReader("{}");
    this.content.share.imageUrl = share.optString("ImageUrl", "");
    this.content.share.title = share.optString("Title", "");
    this.content.share.sharer = share.optString("Sharer", "");
    JsonObjectReader post = reader.has("Post") ? reader.getObject("Post") : new JsonObjectReader("{}");
    this.content.post.iconUrl = post.optString("IconUrl", "");
    this.content.post.name = post.optString("Name", "");
    this.content.post.text = post.optString("Text", "");
    this.content.post.imageUrl = post.optString("ImageUrl", "");
    JsonObjectReader music = reader.has("Music") ? reader.getObject("Music") : new JsonObjectReader("{}");
    this.content.music.imageUrl = music.optString("ImageUrl", "");
    this.content.music.title = music.optString("Title", "");
    this.content.music.playing = music.optBoolean("Playing", false);
    this.content.music.subtitle = music.optString("Subtitle", "");
    this.content.music.description = music.optString("Description", "");
    JsonObjectReader location = reader.has("Location") ? reader.getObject("Location") : new JsonObjectReader("{}");
    this.detail.location.name = location.optString("Name", "");
    // Coordinates are kept as the text given; nothing here parses or range-checks them.
    this.detail.location.latitude = location.optString("Latitude", "");
    this.detail.location.longitude = location.optString("Longitude", "");
    this.detail.location.address = location.optString("Address", "");
    this.detail.location.distance = location.optString("Distance", "");
    this.detail.location.phone = location.optString("Phone", "");
    this.detail.location.mapData = location.optString("MapData", "");
  }

  /** The entry's action to open: the first default one, else the first. */
  public final ActionItem defaultAction()
  {
    // Scans in list order and returns the first action marked default. For example, A (not
    // default), B (default), C (default) gives B; with none marked it gives A; with no actions it
    // returns null.
    for (Object action : this.actions)
      if (((ActionItem)action).isDefault)
        return (ActionItem)action;
    return this.actions.isEmpty() ? null : (ActionItem)this.actions.get(0);
  }

  static ArrayList readActions(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    // A new list is returned on every call, and it is empty when key is missing. Each array
    // element becomes an ActionItem in array order. A JsonParseException ends the call without
    // returning a partial list.
    ArrayList actions = new ArrayList();
    if (reader.has(key))
    {
      JsonArrayReader array = reader.getArray(key);
      for (int i = 0; i < array.values.size(); i++)
        actions.add(new ActionItem(array.getObject(i)));
    }
    return actions;
  }
}
