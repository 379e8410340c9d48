package unnamed;

/**
 * A further page of a post's replies or floors: its status, the rows ("List") and the page it is.
 */
public final class ReplyPage
{
  public static final class Content
  {
    public PageDetail.PostList list;
  }

  public static final class Paging
  {
    public int page;
  }

  public ActionResult status;
  public Content content = new Content();
  public Paging paging = new Paging();

  /** No page yet. */
  public ReplyPage()
  {
  }

  public ReplyPage(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // A missing List still yields a PostList built from an empty object.
    this.content.list = new PageDetail.PostList(reader.has("List") ? reader.getObject("List") : new JsonObjectReader("{}"));
    // A missing Page reads as 1, the first page, not 0.
    this.paging.page = reader.optInt("Page", 1);
  }
}
