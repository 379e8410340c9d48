package unnamed;

import java.util.ArrayList;

/**
 * The cart: its status and its seller groups (null when the answer has none).
 */
public final class CartResult
{
  public ActionResult status;
  public ArrayList groups;

  public CartResult(JsonObjectReader reader)
    throws JsonParseException
  {
    // StatusInfo is read without a has() check, unlike CartGroups.
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // Groups stays null when "CartGroups" is absent, so callers must check for null.
    if (reader.has("CartGroups"))
    {
      this.groups = new ArrayList();
      JsonArrayReader array = reader.getArray("CartGroups");
      for (int i = 0; i < array.values.size(); i++)
        this.groups.add(new CartGroup(array.getObject(i)));
    }
  }
}
