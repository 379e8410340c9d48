/*
 * Posted to the UI thread by PhoneLoginTask when the login response reports failure; it shows the
 * response's status message as a short toast and leaves the login screen open.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopLoginView;

final class LoginFailRunnable
  implements Runnable
{
  private UserLoginInfo userLoginInfo;
  private PhoneLoginTask task;

  LoginFailRunnable(PhoneLoginTask task, UserLoginInfo userLoginInfo)
  {
    this.task = task;
    this.userLoginInfo = userLoginInfo;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.userLoginInfo.statusInfo.message, Toast.LENGTH_SHORT).show();
  }
}
