package unnamed;

/**
 * The answer to a posted comment: its status and, on success, the comment as listed.
 */
public final class CommentPostResponse
{
  public ActionResult status;
  public CommentItem comment;

  public CommentPostResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // On failure "Comment" may be missing, and comment stays null.
    if (reader.has("Comment"))
      this.comment = new CommentItem(reader.getObject("Comment"));
  }
}
