/*
 * Turns a goods page's JSON into four block objects and a picture list. Each block is read from
 * its own key through object(), which gives an empty reader when the key is absent. Because of
 * that, every block object exists and its texts fall back to empty strings. Only the actions and
 * buttons stay null when their keys are absent. Images fills with ImageItem2 entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods page: the goods (pictures, texts, button and its action), a text entry, a button entry,
 * an icon entry and a list of pictures. An entry's action is null when it has none.
 */
public final class CommodityDetail
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** A button: shown or not, enabled or not, its text and its style 0, 1 or 2. */
  public static final class Button
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public boolean visible;
    public boolean disabled;
    public String text;
    public int style;

    /**
     * A missing key leaves the button hidden (visible false), enabled (disabled false), with empty
     * text and style 0.
     */
    Button(JsonObjectReader reader)
    {
      this.visible = reader.optBoolean("Visible", false);
      this.disabled = reader.optBoolean("Disabled", false);
      this.text = reader.optString("Text", "");
      this.style = reader.optInt("Style", 0);
    }
  }

  public static final class Goods
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ActionItem action;
    /**
     * After parsing this is never null: a missing Pictures key gives a zero-length array.
     */
    public String[] pictures;
    public String title;
    public String subtitle;
    public String summary;
    public String struckText;
    public String tagText;
    public String labelText;
    public String remarkText;
    public Button button;
  }

  public static final class TextEntry
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ActionItem action;
    public String title;
    public String subtitle;
    public String detail;
  }

  public static final class ButtonEntry
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ActionItem action;
    public Button button;
  }

  public static final class IconEntry
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ActionItem action;
    public String text;
    public String imageUrl;
    public String iconName;
  }

  public Goods goods = new Goods();
  public TextEntry textEntry = new TextEntry();
  public ButtonEntry buttonEntry = new ButtonEntry();
  public IconEntry iconEntry = new IconEntry();
  public ArrayList images = new ArrayList();

  public CommodityDetail(JsonObjectReader reader)
    throws JsonParseException
  {
    JsonObjectReader goods = object(reader, "Goods");
    this.goods.action = action(goods);
    JsonArrayReader pictures = goods.has("Pictures") ? goods.getArray("Pictures") : null;
    // When Pictures is absent, pictures is null but the length is 0, so the loop below never
    // touches it; each entry becomes text through String.valueOf.
    this.goods.pictures = new String[pictures == null ? 0 : pictures.values.size()];
    for (int i = 0; i < this.goods.pictures.length; i++)
      this.goods.pictures[i] = String.valueOf(pictures.values.get(i));
    this.goods.title = goods.optString("Title", "");
    this.goods.subtitle = goods.optString("Subtitle", "");
    this.goods.summary = goods.optString("Summary", "");
    this.goods.struckText = goods.optString("StruckText", "");
    this.goods.tagText = goods.optString("TagText", "");
    this.goods.labelText = goods.optString("LabelText", "");
    this.goods.remarkText = goods.optString("RemarkText", "");
    // Unlike the text fields, the button is null rather than empty when its key is absent, so
    // readers must check it.
    this.goods.button = goods.has("Button") ? new Button(goods.getObject("Button")) : null;
    JsonObjectReader text = object(reader, "TextEntry");
    this.textEntry.action = action(text);
    this.textEntry.title = text.optString("Title", "");
    this.textEntry.subtitle = text.optString("Subtitle", "");
    this.textEntry.detail = text.optString("Detail", "");
    JsonObjectReader button = object(reader, "ButtonEntry");
    this.buttonEntry.action = action(button);
    this.buttonEntry.button = button.has("Button") ? new Button(button.getObject("Button")) : null;
    JsonObjectReader icon = object(reader, "IconEntry");
    this.iconEntry.action = action(icon);
    this.iconEntry.text = icon.optString("Text", "");
    this.iconEntry.imageUrl = icon.optString("ImageUrl", "");
    this.iconEntry.iconName = icon.optString("IconName", "");
    // Without Images the list stays empty rather than null.
    if (reader.has("Images"))
    {
      JsonArrayReader images = reader.getArray("Images");
      for (int i = 0; i < images.values.size(); i++)
        this.images.add(new ImageItem2(images.getObject(i)));
    }
  }

  /** The object under key, or an empty one. */
  private static JsonObjectReader object(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    // Parsing the literal {} gives a reader with no keys, so a missing block reads every field as
    // absent instead of failing.
    return reader.has(key) ? reader.getObject(key) : new JsonObjectReader("{}");
  }

  /**
   * Shared by all four blocks: the block's Action object, or null when it has none.
   */
  private static ActionItem action(JsonObjectReader reader)
    throws JsonParseException
  {
    return reader.has("Action") ? new ActionItem(reader.getObject("Action")) : null;
  }
}
