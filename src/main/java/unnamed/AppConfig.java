/*
 * Reads the app's configuration from the server's JSON into fields. The home sections, notices and
 * menu entries are read one by one from their arrays, and the splash is read by the nested Splash
 * class. Missing keys leave each list empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The app's configuration from the server: title, home sections, notices, menu entries, the
 * splash and the home web page.
 */
public final class AppConfig
{
  public String title;
  public String homeUrl;
  public boolean autoReg;
  public ArrayList sections = new ArrayList();
  public ArrayList notices = new ArrayList();
  public ArrayList menu = new ArrayList();
  public Splash splash;

  public AppConfig(JsonObjectReader reader)
    throws JsonParseException
  {
    this.title = reader.optString("Title", "");
    this.homeUrl = reader.optString("HomeUrl", "");
    // Defaults to false when the answer has no "AutoReg" key.
    this.autoReg = reader.optBoolean("AutoReg", false);
    if (reader.has("Sections"))
    {
      JsonArrayReader array = reader.getArray("Sections");
      for (int i = 0; i < array.values.size(); i++)
        this.sections.add(new Section(array.getObject(i)));
    }
    if (reader.has("Notices"))
    {
      JsonArrayReader array = reader.getArray("Notices");
      for (int i = 0; i < array.values.size(); i++)
        this.notices.add(array.values.get(i).toString());
    }
    if (reader.has("Menu"))
    {
      JsonArrayReader array = reader.getArray("Menu");
      for (int i = 0; i < array.values.size(); i++)
        this.menu.add(new ActionItem(array.getObject(i)));
    }
    // The splash is never null: without a "Splash" key it is built from an empty object, so its
    // defaults apply (mode 0, 3000 ms, no image, no items).
    this.splash = new Splash(reader.has("Splash") ? reader.getObject("Splash") : new JsonObjectReader("{}"));
  }

  /**
   * The splash: its icon, how long it stays (ms), and the items its icon opens; mode 0 makes the
   * icon tappable.
   */
  public static final class Splash
  {
    public int mode;
    public int duration;
    public String imageUrl;
    public ArrayList items = new ArrayList();

    Splash(JsonObjectReader reader)
      throws JsonParseException
    {
      this.mode = reader.optInt("Mode", 0);
      // Three seconds when the server gives no duration.
      this.duration = reader.optInt("Duration", 3000);
      this.imageUrl = reader.optString("ImageUrl", "");
      if (reader.has("Items"))
      {
        JsonArrayReader array = reader.getArray("Items");
        for (int i = 0; i < array.values.size(); i++)
          this.items.add(new ActionItem(array.getObject(i)));
      }
    }
  }
}
