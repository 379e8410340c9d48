package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a shop ("ItemInfo" of its detail): ids, title, pictures, price and currency, and its
 * favourites (whether the user has it, how many have it, the latest of those users).
 */
public final class ItemBaseInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Currency
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /**
     * Stays "" when the item has no Currency or no Symbol.
     */
    public String symbol = "";
  }

  public long id;
  public long gid;
  public String title;
  public ArrayList<String> imageUrls = new ArrayList<String>();
  public double price;
  public Currency currency = new Currency();
  public boolean favorited;
  public int favoriteCount;
  public ArrayList<UserBriefInfo> favoriteUsers = new ArrayList<UserBriefInfo>();

  public ItemBaseInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    // Missing numbers default to 0, and a missing title to "".
    this.id = reader.optLong("ID", 0);
    this.gid = reader.optLong("Gid", 0);
    this.title = reader.optString("Title", "");
    if (reader.has("ImageUrls"))
      for (Object url : reader.getArray("ImageUrls").values)
        this.imageUrls.add(String.valueOf(url));
    // Price arrives as text and a missing one counts as 0. Text that isn't a number throws
    // NumberFormatException, not JsonParseException.
    this.price = Double.parseDouble(reader.optString("Price", "0"));
    if (reader.has("Currency"))
      this.currency.symbol = reader.getObject("Currency").optString("Symbol", "");
    this.favorited = reader.optBoolean("Favorited", false);
    this.favoriteCount = reader.optInt("FavoriteCount", 0);
    if (reader.has("FavoriteUsers"))
    {
      JsonArrayReader users = reader.getArray("FavoriteUsers");
      // Every element must be an object, otherwise JsonParseException rejects the whole item.
      for (int i = 0; i < users.values.size(); i++)
        this.favoriteUsers.add(new UserBriefInfo(users.getObject(i)));
    }
  }
}
