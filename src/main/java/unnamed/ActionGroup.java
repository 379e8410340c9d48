package unnamed;

import java.io.Serializable;

/**
 * A server's answer that is a group of actions: its status (with the actions as its items).
 */
public final class ActionGroup
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public ActionResult result;

  public ActionGroup(JsonObjectReader reader)
    throws JsonParseException
  {
    this.result = new ActionResult(reader.getObject("StatusInfo"));
  }
}
