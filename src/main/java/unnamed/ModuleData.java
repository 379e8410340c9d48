package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * A module page from the server: either its HTML, or the modules its native layout shows, with a
 * background colour or picture.
 */
public final class ModuleData
{
  public ActionResult result;
  public String html = "";
  /** 0 when the page gives none. */
  public int backgroundColor;
  public String imageUrl = "";
  /** The page's modules (ModuleInfo), top to bottom. */
  public ArrayList modules = new ArrayList();

  /** An empty page. */
  public ModuleData()
  {
  }

  public ModuleData(JsonObjectReader reader)
    throws JsonParseException
  {
    this.result = new ActionResult(reader.getObject("StatusInfo"));
    this.html = reader.optString("Html", "");
    // A page without a colour gets 0, which cannot be told apart from a fully transparent colour
    // given as "#00000000".
    this.backgroundColor = color(reader, "BackgroundColor", 0);
    this.imageUrl = reader.optString("ImageUrl", "");
    if (reader.has("Modules"))
    {
      JsonArrayReader array = reader.getArray("Modules");
      for (int i = 0; i < array.values.size(); i++)
        this.modules.add(new ModuleInfo(array.getObject(i)));
    }
  }

  /** The colour "#RRGGBB" (or "#AARRGGBB") under key, or def when there is none. */
  static int color(JsonObjectReader reader, String key, int def)
  {
    String value = reader.optString(key, "");
    // An empty value returns def; any other text that Color.parseColor cannot read throws
    // IllegalArgumentException from here.
    return value.length() == 0 ? def : Color.parseColor(value);
  }
}
