/*
 * Runs on a background thread started by ChangeUsernameClickListener: it posts the password and
 * new user name to the UserNameEdit endpoint, shows the reply message as a toast, and on success
 * stores the new login string and user name and closes the screen. Exceptions from any step appear
 * as an error toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import welvavan.com.client3499656.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
  implements Runnable
{
  final ChangeUsernameClickListener listener;

  UsernameChangeTask(ChangeUsernameClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      String password = this.listener.passwordField.getText().toString();
      String newUsername = this.listener.newUsernameField.getText().toString();
      ChangeUsernameActivity activity = this.listener.view.activity;
      String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(activity);
      // Both values are URL-encoded so spaces or & in them stay inside their own field.
      LoginResponse response = new LoginResponse(HttpClientUtil.post(activity, url, "PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername), 0, false, true));
      String message = response.result.message;
      ChangeUsernameActivity.getHandler(this.listener.view.activity).post(new ShowUsernameMessageRunnable(this, message));
      if (response.result.success)
      {
        // The reply carries a new login string, which replaces the one in ApiConfig for this run
        // and is saved with the new name in the login preferences for later runs.
        ApiConfig.loginString = response.loginString;
        SharedPreferences.Editor editor = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginString);
        editor.putString("username", newUsername);
        // commit writes the preferences synchronously before the activity is finished.
        editor.commit();
        this.listener.view.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.listener.view.activity).post(new ShowUsernameErrorRunnable(this, e));
    }
  }
}
