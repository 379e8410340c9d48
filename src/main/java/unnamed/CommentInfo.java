package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of comments: its status, paging and comments, and the entry that opens all of them
 * ("More", when given).
 */
public final class CommentInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ActionResult status;
  public PageInfoData pageInfo;
  public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
  public ActionItem moreAction;

  /**
   * Every part is optional: status, pageInfo and moreAction stay null when absent, and comments
   * stays empty.
   */
  public CommentInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    if (reader.has("StatusInfo"))
      this.status = new ActionResult(reader.getObject("StatusInfo"));
    if (reader.has("PageInfo"))
      this.pageInfo = new PageInfoData(reader.getObject("PageInfo"));
    if (reader.has("Comments"))
    {
      JsonArrayReader array = reader.getArray("Comments");
      for (int i = 0; i < array.values.size(); i++)
        this.comments.add(new CommentItem(array.getObject(i)));
    }
    if (reader.has("More"))
      this.moreAction = new ActionItem(reader.getObject("More"));
  }
}
