package unnamed;

/**
 * How a web view treats a link: passThrough lets it load the page; otherwise the app handled it,
 * or action asks for more (with param).
 */
public final class UrlResult
{
  /**
   * False by default: a new result means the app handled the link.
   */
  public boolean passThrough;
  public UrlAction action = UrlAction.NONE;
  public String param = "";
}
