/*
 * Logs in on a background thread. It posts the URL-encoded credentials to the login endpoint and
 * parses the reply. On success it stores the login string globally and in the login preferences,
 * marks the app logged in, and finishes the activity with RESULT_OK. Failures are shown as toasts
 * posted through the activity's handler rather than from this thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import welvavan.com.client3499656.LoginActivity;
import welvavan.com.client3499656.MyApplication;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
  final LoginClickListener clickListener;
  private String username;
  private String password;

  LoginTask(LoginClickListener clickListener, String username, String password) {
    this.clickListener = clickListener;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void run() {
    try {
      LoginActivity activity = this.clickListener.loginLayout.activity;
      String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(activity);
      // The credentials travel in the request body as the form fields u and p, after the common
      // query parameters in the URL.
      LoginResponse loginResponse = new LoginResponse(HttpClientUtil.post(activity, url, "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password), 0, false, true));

      if(loginResponse.result.success) {
        ApiConfig.loginString = loginResponse.loginString;
        MyApplication.loggedIn = true;

        SharedPreferences.Editor loginEditor = this.clickListener.loginLayout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        loginEditor.putString("loginstr", loginResponse.loginString);
        loginEditor.putString("username", this.username);
        loginEditor.putString("password", "");
        loginEditor.commit();

        this.clickListener.loginLayout.activity.setResult(Activity.RESULT_OK);
        this.clickListener.loginLayout.activity.finish();
      }
      else {
        // Posted when the server answers but reports failure, so its own message is shown.
        LoginActivity.getHandler(this.clickListener.loginLayout.activity).post(new ShowLoginMessageTask(this, loginResponse));
      }
    }
    catch(Exception exception) {
      // Any thrown exception, network errors included, leads to a toast with the exception's
      // message.
      LoginActivity.getHandler(this.clickListener.loginLayout.activity).post(new ShowLoginErrorTask(this, exception));
    }
  }
}
