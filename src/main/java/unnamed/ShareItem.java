package unnamed;

/**
 * A share target: type 1 is a WeChat chat, 2 WeChat's moments; the server is told the type.
 */
public final class ShareItem
{
  public int type;
  public String title;

  /**
   * Stores the values as given. type is not checked against 1 or 2.
   */
  public ShareItem(int type, String title)
  {
    this.type = type;
    this.title = title;
  }
}
