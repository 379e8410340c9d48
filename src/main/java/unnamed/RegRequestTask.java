package unnamed;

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
            RegActivity regactivity = clickListener.view.activity;
            String s = userName;
            String s1 = password;
            String s2 = phone;
            String s3 = email;
            String url = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(regactivity, ""))))
                .append("/passport/UserReg.")
                .append(ApiConfig.extension)
                .append("?")
                .append(ApiConfig.getCommonParams(regactivity)).toString();
            String s4 = (new StringBuilder())
                .append("UserName=")
                .append(URLEncoder.encode(s))
                .append("&PassWord=")
                .append(URLEncoder.encode(s1)).toString();
            if(s2 != null && !s2.equals(""))
                s4 = (new StringBuilder(String.valueOf(s4))).append("&UserPhone=").append(URLEncoder.encode(s2)).toString();
            if(s3 != null && !s3.equals(""))
                s4 = (new StringBuilder(String.valueOf(s4))).append("&UserEmail=").append(URLEncoder.encode(s3)).toString();
            LoginResponse loginresponse = new LoginResponse(HttpClientUtil.post(regactivity, url, s4, 0, false, true));
            if(loginresponse.result.success)
            {
                ApiConfig.loginString = loginresponse.loginString;
                MyApplication.loggedIn = true;
                SharedPreferences.Editor editor = (clickListener.view.activity.getSharedPreferences("login", 0)).edit();
                editor.putString("loginstr", loginresponse.loginString);
                editor.putString("username", userName);
                editor.putString("password", "");
                editor.commit();
                clickListener.view.activity.setResult(-1);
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

    RegRequestTask(RegClickListener regclicklistener, String s, String s1, String s2, String s3)
    {
        clickListener = regclicklistener;
        userName = s;
        password = s1;
        phone = s2;
        email = s3;
    }
}
