package unnamed;

/**
 * What a content list asks the server for: its address and parameters (from the item that opened
 * it), and the topic (categoryId) or item (itemId) it is narrowed to, 0 for none.
 */
public final class ListParams
{
  public String url = "";
  public String params = "";
  public int categoryId;
  public int itemId;

  public ListParams(ActionItem item)
  {
    // url and params are copied from item as they are. categoryId and itemId start at 0.
    this.url = item.url;
    this.params = item.params;
  }
}
