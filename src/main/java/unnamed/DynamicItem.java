package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of a feed or a user's page ("Type" says which parts it shows): who it is about, its
 * text, and its parts: a shared item (3), a picture grid (4), a shop card, attachments, links,
 * and on the user centre the sections of orders, items, coupons, service and status.
 */
public final class DynamicItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** A part of a line; each part uses the members its key carries. */
  public static final class Part
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /** Picture addresses, or null when the part has none. */
    public ArrayList images;
    public String text;
    public String price;
    public boolean recommended;
    /** A raw link (a jump link on the app's server or a web address). */
    public String url;
    /** The part's text, or null when it has none. */
    public String content;
    public ActionItem action;
    public ActionItem moreAction;
    /** ItemInfo entries. */
    public ArrayList items = new ArrayList();
    public ArrayList orders = new ArrayList();

    /**
     * Missing keys leave strings empty, flags false, actions null and lists empty. Only images and
     * content stay null when absent.
     */
    Part(JsonObjectReader reader)
      throws JsonParseException
    {
      if (reader.has("Images"))
        this.images = new ArrayList(reader.getArray("Images").values);
      this.text = reader.optString("Text", "");
      this.price = reader.optString("Price", "");
      this.recommended = reader.optBoolean("Recommended", false);
      this.url = reader.optString("Url", "");
      // Unlike text, an absent Content stays null, so a caller can tell missing from empty.
      this.content = reader.has("Content") ? reader.getString("Content") : null;
      if (reader.has("Action"))
        this.action = new ActionItem(reader.getObject("Action"));
      if (reader.has("MoreAction"))
        this.moreAction = new ActionItem(reader.getObject("MoreAction"));
      this.items = items(reader, "Items");
      this.orders = items(reader, "Orders");
    }

    /**
     * Reads each entry of the array under key as an ItemInfo. An absent key gives an empty list,
     * never null.
     */
    private static ArrayList items(JsonObjectReader reader, String key)
      throws JsonParseException
    {
      ArrayList list = new ArrayList();
      if (reader.has(key))
      {
        JsonArrayReader array = reader.getArray(key);
        for (int i = 0; i < array.values.size(); i++)
          list.add(new ItemInfo(array.getObject(i)));
      }
      return list;
    }
  }

  public int type;
  public UserProfileInfo user;
  public String content;
  public String time;
  public int likeCount;
  public Part detail;
  public Part feed;
  public Part grid;
  public Part card;
  public Part attachment;
  public Part footerLink;
  public Part moreLink;
  public Part couponSection;
  public Part serviceSection;
  public Part statusSection;
  public Part itemSection;
  public Part orderSection;

  public DynamicItem(JsonObjectReader reader)
    throws JsonParseException
  {
    // Type is 0 when absent. The friends' feed draws any type outside 1 to 4 as a plain row.
    this.type = reader.optInt("Type", 0);
    // The user is built even when User is absent, from null, so this field is always set.
    this.user = new UserProfileInfo(reader.has("User") ? reader.getObject("User") : null);
    this.content = reader.optString("Content", "");
    this.time = reader.optString("Time", "");
    this.likeCount = reader.optInt("LikeCount", 0);
    // Every part below is set whether or not its key exists, so callers read them without a null
    // check.
    this.detail = part(reader, "Detail");
    this.feed = part(reader, "Feed");
    this.grid = part(reader, "Grid");
    this.card = part(reader, "Card");
    this.attachment = part(reader, "Attachment");
    this.footerLink = part(reader, "FooterLink");
    this.moreLink = part(reader, "MoreLink");
    this.couponSection = part(reader, "CouponSection");
    this.serviceSection = part(reader, "ServiceSection");
    this.statusSection = part(reader, "StatusSection");
    this.itemSection = part(reader, "ItemSection");
    this.orderSection = part(reader, "OrderSection");
  }

  /** The part under key; an empty one when there is none. */
  private static Part part(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    // An empty object gives a Part with all its defaults.
    return new Part(reader.has(key) ? reader.getObject(key) : new JsonObjectReader("{}"));
  }
}
