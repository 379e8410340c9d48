package unnamed;

import java.util.ArrayList;

/**
 * One page of the shops around the user: its status, paging ("PageInfo": the page it holds and
 * how many pages there are), the shops (ShopInfo) and a line about the search ("Info").
 */
public final class ShopAroundResult
{
  public static final class Paging
  {
    public int page;
    public int total;
  }

  public ActionResult status;
  public Paging paging;
  public ArrayList items = new ArrayList();
  public String info;

  public ShopAroundResult(JsonObjectReader reader)
    throws JsonParseException
  {
    // A missing StatusInfo is replaced by an empty object, so status is never null.
    this.status = new ActionResult(reader.has("StatusInfo") ? reader.getObject("StatusInfo") : new JsonObjectReader("{}"));
    this.info = reader.optString("Info", "");
    // paging stays null without PageInfo, so callers must check it before reading the page
    // numbers.
    if (reader.has("PageInfo"))
    {
      this.paging = new Paging();
      // Both page index and page count default to 1, meaning a single page.
      this.paging.page = reader.getObject("PageInfo").optInt("PageIndex", 1);
      this.paging.total = reader.getObject("PageInfo").optInt("PageCount", 1);
    }
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new ShopInfo(array.getObject(i)));
    }
  }
}
