package unnamed;

import java.io.Serializable;

/**
 * A profile's header: avatar, name, whether the person is a VIP, level and badge texts, and three
 * counts (value, label, and a raw link to what they count).
 */
public final class ProfileDetail
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Stat
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public int value;
    public String label;
    public String url;

    /**
     * A missing key reads as 0 or "".
     */
    Stat(JsonObjectReader reader)
    {
      this.value = reader.optInt("Value", 0);
      this.label = reader.optString("Label", "");
      this.url = reader.optString("Url", "");
    }
  }

  public String avatar;
  public String name;
  public boolean vip;
  public String level;
  public String badge;
  public Stat first;
  public Stat second;
  public Stat third;

  public ProfileDetail(JsonObjectReader reader)
    throws JsonParseException
  {
    this.avatar = reader.optString("Avatar", "");
    this.name = reader.optString("Name", "");
    this.vip = reader.optBoolean("Vip", false);
    this.level = reader.optString("Level", "");
    this.badge = reader.optString("Badge", "");
    this.first = stat(reader, "First");
    this.second = stat(reader, "Second");
    this.third = stat(reader, "Third");
  }

  /**
   * Returns a Stat for every key, built from an empty object when the key is missing, so first,
   * second and third are never null.
   */
  private static Stat stat(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    return new Stat(reader.has(key) ? reader.getObject(key) : new JsonObjectReader("{}"));
  }
}
