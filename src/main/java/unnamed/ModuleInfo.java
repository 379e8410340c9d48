package unnamed;

import java.util.ArrayList;

/**
 * One module of a module page: what kind of block it is, how it shows its items, and the items.
 */
public final class ModuleInfo
{
  /** The block: 1 banner, 2 gallery strip, 3 icon list, 4 icon grid, 5 article list, 6 picture
   * grid, 7 thumbnail list, 8 roller, 9 search box, 10 text cells, 11 texts, 12 one picture,
   * 13 pictures, 14 a built-in layout (layoutName). */
  public int kind;
  public String title;
  /** Icon mode of icon lists and grids: 1/2/3 are 32/48/64 dp icons, 4 full-width pictures. */
  public int type;
  public int iconSize;
  public int displayMode;
  public int badgeMode;
  public int dividerStyle;
  public int textColor;
  public int highlightColor;
  public int alignment;
  public int visibleCount;
  public int rollerAnimation;
  /** An ActionItem as JSON, its "{zhuiword}" replaced by the words searched for. */
  public String searchUrl;
  public int columnCount;
  public int itemStyle;
  public boolean hideTitle;
  public String layoutName;
  /** The module's items (ModuleItem). */
  public ArrayList items = new ArrayList();

  public ModuleInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    // Every numeric field reads as 0 when absent.
    this.kind = reader.optInt("Kind", 0);
    this.title = reader.optString("Title", "");
    this.type = reader.optInt("Type", 0);
    this.iconSize = reader.optInt("IconSize", 0);
    this.displayMode = reader.optInt("DisplayMode", 0);
    this.badgeMode = reader.optInt("BadgeMode", 0);
    this.dividerStyle = reader.optInt("DividerStyle", 0);
    // The defaults are opaque ARGB values, used when the module gives no colour; a malformed
    // colour string throws.
    this.textColor = ModuleData.color(reader, "TextColor", 0xff212121);
    this.highlightColor = ModuleData.color(reader, "HighlightColor", 0xffd84315);
    this.alignment = reader.optInt("Alignment", 0);
    this.visibleCount = reader.optInt("VisibleCount", 0);
    this.rollerAnimation = reader.optInt("RollerAnimation", 0);
    // "" when the module has no search.
    this.searchUrl = reader.optString("SearchUrl", "");
    this.columnCount = reader.optInt("ColumnCount", 0);
    this.itemStyle = reader.optInt("ItemStyle", 0);
    this.hideTitle = reader.optBoolean("HideTitle", false);
    this.layoutName = reader.optString("LayoutName", "");
    // Without Items the list stays empty.
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new ModuleItem(array.getObject(i)));
    }
  }
}
