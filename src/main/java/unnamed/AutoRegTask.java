/*
 * Runs one registration request in the background. On success it stores the returned login string
 * in ApiConfig and in the "login" preferences. On failure it keeps the server's or the exception's
 * message, and the main thread then shows the retry dialog from ActionHost, which reaches back to
 * this task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Registers this installation on the server and keeps the login string it gets; on failure
 * offers to retry.
 */
public final class AutoRegTask extends AsyncTask
{
  final Activity activity;
  private String message;

  public AutoRegTask(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // The common params start with "&", so the query begins "?&AppID=…". An empty base url
      // selects the app's own server.
      String url = ApiConfig.getBaseUrl(this.activity, "") + "/passport/AutoReg." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(this.activity);
      JsonObjectReader reader = HttpClientUtil.request(this.activity, url, 0, false, true);
      ActionResult status = new ActionResult(reader.getObject("StatusInfo"));
      // Only a successful status returns the login string. Otherwise the server's message is kept
      // for the failure dialog.
      if (status.success)
        return reader.getString("LoginStr");
      this.message = status.message;
    }
    catch (Exception e)
    {
      this.message = e.getMessage();
    }
    // Null tells onPostExecute that registration failed.
    return null;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (result != null)
    {
      ApiConfig.loginString = (String)result;
      // commit writes the preference at once, so the login string is still there at the next
      // start.
      this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", ApiConfig.loginString).commit();
    }
    else if (!this.activity.isFinishing())
    {
      // The dialog is skipped while the activity is finishing, because it has no window to show
      // in.
      new ActionHost(this).show(this.message);
    }
  }
}
