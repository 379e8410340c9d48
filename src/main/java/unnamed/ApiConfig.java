package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Builds the server's addresses: base url, page extension and the parameters every request
 * carries (the app id, and the login string once there is one).
 */
public final class ApiConfig
{
  /** Extension of the server's API pages. */
  public static String extension = "json";
  /** Set after a login or registration; sent with every request. */
  public static String loginString = "";

  /** The given base url, or the app's server when it is empty. */
  public static String getBaseUrl(Context context, String baseUrl)
  {
    // Both null and "" fall back to the app's server.
    if ((baseUrl != null) && (baseUrl.length() > 0))
      return baseUrl;
    return context.getString(R.string.server_url);
  }

  /** The common query tail, starting with "&". */
  public static String getCommonParams(Context context)
  {
    // An empty login string still sends "&LoginStr=". A value "a b" is sent as "LoginStr=a+b".
    return "&AppID=" + context.getString(R.string.app_id) + "&LoginStr=" + URLEncoder.encode(loginString);
  }
}
