package unnamed;

import java.io.Serializable;

/**
 * A list answer's paging ("PageInfo"): the page it holds and how many pages there are.
 */
public final class PageInfoData
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int pageIndex;
  public int pageCount;

  public PageInfoData(JsonObjectReader reader)
  {
    // Both default to 1, so a missing PageInfo means a single page.
    this.pageIndex = reader.optInt("PageIndex", 1);
    this.pageCount = reader.optInt("PageCount", 1);
  }
}
