package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post's page ("Page"): the post, its replies and floors (first page, with the link to the
 * next one when there is more), its reply and page actions, and the source of its replies' pages.
 */
public final class PageDetail
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** A page of PostItem rows; next asks for the page after it, or is null on the last. */
  public static final class PostList
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /**
     * Empty when the page has no Items.
     */
    public ArrayList items = new ArrayList();
    public ActionItem next;

    PostList(JsonObjectReader reader)
      throws JsonParseException
    {
      if (reader.has("Items"))
      {
        JsonArrayReader array = reader.getArray("Items");
        for (int i = 0; i < array.values.size(); i++)
          this.items.add(new PostItem(array.getObject(i)));
      }
      // next stays null on the last page.
      if (reader.has("Next"))
        this.next = new ActionItem(reader.getObject("Next"));
    }
  }

  public static final class Author
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /** Asks for the pages of the replies. */
    public ActionItem item;
  }

  public PostItem post;
  public PostList replyList;
  public PostList floorList;
  public ActionItem reply;
  public ActionItem action;
  public Author author;

  /** A page with nothing on it yet. */
  public PageDetail()
  {
  }

  /**
   * Each part stays null when its key is absent; the same holds after the no-argument constructor.
   */
  public PageDetail(JsonObjectReader reader)
    throws JsonParseException
  {
    if (reader.has("Post"))
      this.post = new PostItem(reader.getObject("Post"));
    if (reader.has("Replies"))
      this.replyList = new PostList(reader.getObject("Replies"));
    if (reader.has("Floors"))
      this.floorList = new PostList(reader.getObject("Floors"));
    if (reader.has("Reply"))
      this.reply = new ActionItem(reader.getObject("Reply"));
    if (reader.has("Action"))
      this.action = new ActionItem(reader.getObject("Action"));
    if (reader.has("Author"))
    {
      // The Author entry holds an action, which is wrapped here.
      this.author = new Author();
      this.author.item = new ActionItem(reader.getObject("Author"));
    }
  }
}
