package unnamed;

/**
 * The server's answer to a passport request (log in, register, change name or password, bind):
 * its status, and the login string when the request gives one.
 */
public final class LoginResponse
{
  public ActionResult result;
  public String loginString;

  /**
   * StatusInfo is read without a has() check, unlike the login string, which falls back to "" when
   * absent.
   */
  public LoginResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.result = new ActionResult(reader.getObject("StatusInfo"));
    this.loginString = reader.optString("LoginStr", "");
  }
}
