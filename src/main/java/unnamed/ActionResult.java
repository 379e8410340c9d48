package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server's status answer ("StatusInfo"): whether the request succeeded, its message, and the
 * actions it offers next.
 */
public final class ActionResult
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Defaults to true.
   */
  public boolean success = true;
  public String title = "";
  public String message = "";
  public ArrayList items = new ArrayList();
  /** No extra "retry" entry after the items. */
  public Boolean hideRetry = Boolean.FALSE;

  public ActionResult(JsonObjectReader reader)
    throws JsonParseException
  {
    // An answer without "Success" counts as a success.
    this.success = reader.optBoolean("Success", true);
    this.title = reader.optString("Title", "");
    this.message = reader.optString("Message", "");
    this.hideRetry = Boolean.valueOf(reader.optBoolean("HideRetry", false));
    // A missing "Items" key leaves an empty list, so callers can test size() without a null check.
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new ActionItem(array.getObject(i)));
    }
  }
}
