/*
 * Posted to the UI thread by PhoneLoginTask after a successful login; it shows the response's
 * status message as a short toast and then finishes the activity that holds the login view.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopLoginView;

final class LoginSuccessRunnable
  implements Runnable
{
  private UserLoginInfo userLoginInfo;
  private PhoneLoginTask task;

  LoginSuccessRunnable(PhoneLoginTask task, UserLoginInfo userLoginInfo)
  {
    this.task = task;
    this.userLoginInfo = userLoginInfo;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.userLoginInfo.statusInfo.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.task.listener.loginView).finish();
  }
}
