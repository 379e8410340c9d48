/*
 * Parses a recent-conversations page: its status, its paging and one MessageInfo for each entry of
 * Items.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of recent conversations: status, paging and the conversations (MessageInfo).
 */
public final class MessageListResult
{
  public ActionResult statusInfo;
  public PageInfoData pageInfo;
  public ArrayList items = new ArrayList();

  public MessageListResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.statusInfo = new ActionResult(reader.getObject("StatusInfo"));
    // A missing PageInfo is parsed from an empty object, so pageInfo is never null.
    this.pageInfo = new PageInfoData(reader.has("PageInfo") ? reader.getObject("PageInfo") : new JsonObjectReader("{}"));
    if (reader.has("Items"))
    {
      JsonArrayReader array = reader.getArray("Items");
      for (int i = 0; i < array.values.size(); i++)
        this.items.add(new MessageInfo(array.getObject(i)));
    }
  }
}
