/*
 * Logs in on a worker thread with the phone number and code typed into the login view. It builds
 * the request URL from ApiConfig's base URL, extension and common parameters, sends it through
 * HttpClientUtil and wraps the reply in UserLoginInfo. On success it stores the user flag, the
 * logged-in flag and two login URLs in MyApplication's static fields, which the URL click
 * listeners read, then posts LoginSuccessRunnable. Otherwise it posts LoginFailRunnable, and an
 * exception is only logged.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.view.WeShopLoginView;

final class PhoneLoginTask
  implements Runnable
{
  final LoginClickListener3 listener;

  PhoneLoginTask(LoginClickListener3 listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneEdit(this.listener.loginView).getText().toString();
      String code = WeShopLoginView.getCodeEdit(this.listener.loginView).getText().toString();
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiConfig.extension + "?phone=" + phone + "&code=" + code + ApiConfig.getCommonParams(activity);
      UserLoginInfo userLoginInfo = new UserLoginInfo(HttpClientUtil.request(activity, url, 0, true, false));
      if (userLoginInfo.statusInfo.success)
      {
        MyApplication.isWeshopUser = userLoginInfo.isWeshopUser;
        MyApplication.loggedIn = true;
        MyApplication.firstUrl = userLoginInfo.weiboLogin;
        MyApplication.secondUrl = userLoginInfo.qqLogin;
        WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, userLoginInfo));
        return;
      }
      WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailRunnable(this, userLoginInfo));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
