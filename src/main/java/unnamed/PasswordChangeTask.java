/*
 * Runs on a background thread started by ChangePasswordClickListener: it posts the old and new
 * password to the UserPswEdit endpoint, shows the server message as a toast through the activity's
 * handler, and on success clears the stored password and closes the screen. Any exception is shown
 * as a toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import welvavan.com.client3499656.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable
{

  final ChangePasswordClickListener listener;

     PasswordChangeTask(ChangePasswordClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      String oldPassword = this.listener.oldPasswordField.getText().toString();
      String newPassword = this.listener.newPasswordField.getText().toString();
      ChangePasswordActivity activity = this.listener.view.activity;
      // The URL is the base URL plus the endpoint path with the shared extension, followed by the
      // common query parameters.
      String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(activity);
      // The passwords are URL-encoded so characters like & or = cannot break the form body; for
      // example, a b&c is sent as a+b%26c.
      LoginResponse response = new LoginResponse(HttpClientUtil.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), 0, false, true));
      String message = response.result.message;
      // Toasts must run on the main thread, so the message goes through the activity's handler.
      ChangePasswordActivity.getHandler(this.listener.view.activity).post(new ShowPasswordMessageRunnable(this, message));
      if (response.result.success)
      {
        SharedPreferences.Editor editor = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // Writing an empty string replaces the password kept in the login preferences.
        editor.putString("password", "");
        editor.commit();
        this.listener.view.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.listener.view.activity).post(new ShowPasswordErrorRunnable(this, e));
    }
  }
}
