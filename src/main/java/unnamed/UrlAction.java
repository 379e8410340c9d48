package unnamed;

/**
 * What an app link asks for beyond loading a page.
 */
public enum UrlAction
{
  /**
   * The link needs nothing beyond what passThrough says.
   */
  NONE,
  /** Open a server-side group of items; the result's param is the group's number. */
  ACTIONGROUP
}
