package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The server's popup ad ("Popup"), shown before a web app at most once per interval: its picture
 * (file type 0 or 1), the items a tap on it opens (click mode 0), its background, how long it
 * stays (ms) and whether a touch closes it.
 */
public final class AdvPopupConfig
{
  public boolean closeOnTouch;
  public int intervalMinutes;
  public int fileType;
  public String imageUrl;
  public ArrayList link = new ArrayList();
  public int backgroundColor;
  public int showTime;
  public int clickMode;

  public AdvPopupConfig(JsonObjectReader reader)
    throws JsonParseException
  {
    // A touch closes the popup unless the server sends false.
    this.closeOnTouch = reader.optBoolean("CloseOnTouch", true);
    this.intervalMinutes = reader.optInt("IntervalMinutes", 0);
    this.fileType = reader.optInt("FileType", 0);
    this.imageUrl = reader.optString("ImageUrl", "");
    // Color.parseColor throws IllegalArgumentException on text it cannot parse. A missing key
    // gives fully transparent.
    this.backgroundColor = Color.parseColor(reader.optString("BackgroundColor", "#00000000"));
    // 3000 ms when the server gives no "ShowTime".
    this.showTime = reader.optInt("ShowTime", 3000);
    this.clickMode = reader.optInt("ClickMode", 0);
    // A missing "Items" key leaves link empty, so a tap opens nothing.
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.link.add(new ActionItem(array.getObject(i)));
    }
  }
}
