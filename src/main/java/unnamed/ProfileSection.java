package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A profile's topics (TopicInfo) and the raw link to all of them, or null.
 */
public final class ProfileSection
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ArrayList items = new ArrayList();
  public String link;

  public ProfileSection(JsonObjectReader reader)
    throws JsonParseException
  {
    // Without "Items" the list stays empty.
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new TopicInfo(array.getObject(i)));
    }
    // link is null, not "", when "Link" is missing, so callers must tell the two apart.
    this.link = reader.has("Link") ? reader.getString("Link") : null;
  }
}
