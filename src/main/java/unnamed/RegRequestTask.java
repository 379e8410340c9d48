/*
 * Sends the registration form on a background thread. When the server accepts it, the task stores
 * the returned login string in ApiConfig and in the "login" preferences, marks the application
 * logged in, and closes the registration screen with RESULT_OK. A rejected registration or any
 * exception is only logged, and the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
    implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            RegActivity activity = clickListener.view.activity;
            String url = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(activity, ""))))
                .append("/passport/UserReg.")
                .append(ApiConfig.extension)
                .append("?")
                .append(ApiConfig.getCommonParams(activity)).toString();
            // Each value is URL-encoded, so user name "a b" with password "p&q" gives
            // "UserName=a+b&PassWord=p%26q".
            String form = (new StringBuilder())
                .append("UserName=")
                .append(URLEncoder.encode(userName))
                .append("&PassWord=")
                .append(URLEncoder.encode(password)).toString();
            // Optional fields are appended only when non-empty; with email "x@y" and no phone, the
            // form gains "&UserEmail=x%40y".
            if(phone != null && !phone.equals(""))
                form = (new StringBuilder(String.valueOf(form))).append("&UserPhone=").append(URLEncoder.encode(phone)).toString();
            if(email != null && !email.equals(""))
                form = (new StringBuilder(String.valueOf(form))).append("&UserEmail=").append(URLEncoder.encode(email)).toString();
            LoginResponse loginResponse = new LoginResponse(HttpClientUtil.post(activity, url, form, 0, false, true));
            if(loginResponse.result.success)
            {
                ApiConfig.loginString = loginResponse.loginString;
                MyApplication.loggedIn = true;
                // AccountInfoClickListener later shows the user name saved here; the password
                // entry is written as an empty string.
                SharedPreferences.Editor editor = (clickListener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE)).edit();
                editor.putString("loginstr", loginResponse.loginString);
                editor.putString("username", userName);
                editor.putString("password", "");
                // commit writes the preferences synchronously on this background thread, before
                // the activity is finished.
                editor.commit();
                clickListener.view.activity.setResult(Activity.RESULT_OK);
                clickListener.view.activity.finish();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private RegClickListener clickListener;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegClickListener clickListener, String userName, String password, String phone, String email)
    {
        this.clickListener = clickListener;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }
}
