package unnamed;

import java.io.Serializable;

/**
 * One entry a user can tap: its type names the screen or action that ActionDispatcher opens.
 */
public final class ActionItem
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * ActionDispatcher routes on it: 10 a web page, 240 a chat, 3000 to 3003 account screens, 11005
   * an order request.
   */
  public int type;
  public int id;
  public int category;
  public int moduleId;
  /**
   * With type 10, mode 20 shows the page in the app's browser. Any other mode opens it outside the
   * app.
   */
  public int openMode;
  public int style;
  /**
   * String fields default to "" in both constructors.
   */
  public String title = "";
  public String url = "";
  public String params = "";
  public String iconUrl = "";
  public String sourceId = "";
  public boolean isDefault;
  /**
   * When true and no one is logged in, ActionDispatcher opens the login screen instead.
   */
  public boolean needLogin;
  public boolean selected;
  /** What the server adds to the item for the screen it opens (a content page's extra key). */
  public String extra = "";
  public int code;
  public int flag;
  /** The game a game item (type 2) opens, or null. */
  public GameInfo game;
  /** A payment's server (empty: the app's), its action, zone and the result it gives back. */
  public String baseUrl = "";
  public int actionId;
  public int zoneId;
  public String zoneExtra = "";
  public int uiControl;
  /** ms for its request; below 0 without asking for compression. */
  public int timeout;
  /** An order request (type 11005) the user already confirmed. */
  public boolean confirmed;
  /** An evaluation that is posted as a comment instead of finishing the order. */
  public boolean isComment;

  /**
   * Used for items built in code, such as openWebPage; every field keeps its default.
   */
  public ActionItem()
  {
  }

  /**
   * selected, game and confirmed are not read from the JSON. They start false, null and false.
   */
  public ActionItem(JsonObjectReader reader)
    throws JsonParseException
  {
    this.type = reader.optInt("Type", 0);
    this.id = reader.optInt("ID", 0);
    this.category = reader.optInt("Category", 0);
    this.moduleId = reader.optInt("ModuleID", 0);
    this.openMode = reader.optInt("OpenMode", 0);
    this.style = reader.optInt("Style", 0);
    this.title = reader.optString("Title", "");
    this.url = reader.optString("Url", "");
    this.params = reader.optString("Params", "");
    this.iconUrl = reader.optString("IconUrl", "");
    this.sourceId = reader.optString("SourceID", "");
    this.isDefault = reader.optBoolean("IsDefault", false);
    this.needLogin = reader.optBoolean("NeedLogin", false);
    this.extra = reader.optString("Extra", "");
    this.code = reader.optInt("Code", 0);
    this.flag = reader.optInt("Flag", 0);
    this.baseUrl = reader.optString("BaseUrl", "");
    this.actionId = reader.optInt("ActionID", 0);
    this.zoneId = reader.optInt("ZID", 0);
    this.zoneExtra = reader.optString("ZoneExtra", "");
    this.uiControl = reader.optInt("UIControl", 0);
    this.timeout = reader.optInt("Timeout", 0);
    this.isComment = reader.optBoolean("IsComment", false);
  }

  /** The id as text, as requests send it. */
  public String getId()
  {
    // For example, id 42 gives "42".
    return String.valueOf(this.id);
  }
}
