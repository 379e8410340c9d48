/*
 * Builds a chat page from one response object. StatusInfo must be present, or the constructor
 * throws. Messages and Products are optional, each read in array order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a chat, newest message first: status, paging, the messages (ChatMessage) and the
 * products they name (ProductInfo).
 */
public final class HistoryResponse
{
  public ActionResult status;
  public PageInfoData paging;
  public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
  public ArrayList products = new ArrayList();

  public HistoryResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // A missing PageInfo becomes an empty object, so paging is never null.
    this.paging = new PageInfoData(reader.has("PageInfo") ? reader.getObject("PageInfo") : new JsonObjectReader("{}"));
    if (reader.has("Messages"))
    {
      JsonArrayReader array = reader.getArray("Messages");
      // Each element must be an object, or getObject throws and the whole page fails to parse.
      for (int i = 0; i < array.values.size(); i++)
        this.messages.add(new ChatMessage(array.getObject(i)));
    }
    if (reader.has("Products"))
    {
      JsonArrayReader array = reader.getArray("Products");
      for (int i = 0; i < array.values.size(); i++)
        this.products.add(new ProductInfo(array.getObject(i)));
    }
  }
}
