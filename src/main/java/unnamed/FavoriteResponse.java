package unnamed;

/**
 * The answer to adding or removing a favourite: its status and the user it was done for.
 */
public final class FavoriteResponse
{
  public ActionResult status;
  public UserBriefInfo user;

  public FavoriteResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // The user is built even when User is absent, from null, so this field is always set.
    this.user = new UserBriefInfo(reader.has("User") ? reader.getObject("User") : null);
  }
}
