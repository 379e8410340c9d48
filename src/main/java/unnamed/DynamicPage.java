package unnamed;

import java.util.ArrayList;

/**
 * A page of feed lines ("Items", DynamicItem): its status, its paging, the pages the list holds
 * with it ("Range": Start to End), and on a user's home page that user and the user's products.
 */
public final class DynamicPage
{
  public static final class Range
  {
    public int start;
    public int end;
  }

  public ActionResult status;
  public PageInfoData page;
  public Range range = new Range();
  public ArrayList items = new ArrayList();
  public UserProfileInfo user;
  /** ItemInfo entries. */
  public ArrayList products = new ArrayList();

  public DynamicPage(JsonObjectReader reader)
    throws JsonParseException
  {
    // Unlike the other keys, StatusInfo is read without a has check.
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    this.page = new PageInfoData(reader.has("PageInfo") ? reader.getObject("PageInfo") : new JsonObjectReader("{}"));
    // Without Range both ends stay 0. With it, a missing Start or End defaults to 1.
    if (reader.has("Range"))
    {
      this.range.start = reader.getObject("Range").optInt("Start", 1);
      this.range.end = reader.getObject("Range").optInt("End", 1);
    }
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new DynamicItem(array.getObject(i)));
    }
    // The user is built even when User is absent, from null, so this field is always set.
    this.user = new UserProfileInfo(reader.has("User") ? reader.getObject("User") : null);
    if (reader.has("Products"))
    {
      JsonArrayReader array = reader.getArray("Products");
      for (int i = 0; i < array.values.size(); i++)
        this.products.add(new ItemInfo(array.getObject(i)));
    }
  }
}
