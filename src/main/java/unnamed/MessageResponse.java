package unnamed;

/**
 * The answer to a sent message: its status and, on success, the message as the chat shows it.
 */
public final class MessageResponse
{
  public ActionResult status;
  public ChatMessage chatMessage;

  public MessageResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // chatMessage stays null when there is no Message, whether the send succeeded or not.
    if (reader.has("Message"))
      this.chatMessage = new ChatMessage(reader.getObject("Message"));
  }
}
