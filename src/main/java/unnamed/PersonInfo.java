package unnamed;

/**
 * A loaded content page (LogUtil.loadContentInfo): its status, title, this page's html, the
 * number of pages, its web address, and its comments entry when it offers one; a person's profile
 * or a post has its detail.
 */
public final class PersonInfo
{
  public ActionResult actionResult;
  public String title = "";
  public String content = "";
  public int pageCount = 1;
  /** The page's address on the web, or null. */
  public String webUrl;
  public int commentCount;
  /** Opens the page's comments, or null. */
  public ActionItem commentAction;

  /** A profile's person ("User", or null) and a post's page ("Page"). */
  public static final class Detail
  {
    public UserInfo user;
    public PageDetail page = new PageDetail();
  }

  public Detail detail = new Detail();

  /** Nothing loaded yet. */
  public PersonInfo()
  {
  }

  public PersonInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.actionResult = new ActionResult(reader.getObject("StatusInfo"));
    this.title = reader.optString("Title", "");
    this.content = reader.optString("Content", "");
    // 1 when the answer gives no page count.
    this.pageCount = reader.optInt("PageCount", 1);
    String web = reader.optString("WebUrl", "");
    // An empty address becomes null, so callers only need to test for null.
    this.webUrl = web.length() > 0 ? web : null;
    this.commentCount = reader.optInt("CommentCount", 0);
    if (reader.has("CommentAction"))
      this.commentAction = new ActionItem(reader.getObject("CommentAction"));
    // user stays null without User.
    if (reader.has("User"))
      this.detail.user = new UserInfo(reader.getObject("User"));
    // page is never null; without Page it keeps the empty default.
    if (reader.has("Page"))
      this.detail.page = new PageDetail(reader.getObject("Page"));
  }
}
