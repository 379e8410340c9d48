/*
 * Handles the login button: hides the soft keyboard using the code field's window token, then runs
 * PhoneLoginTask on a new thread, which reads this listener's login view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopLoginView;

public final class LoginClickListener3
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginClickListener3(WeShopLoginView view)
  {
    this.loginView = view;
  }

  public final void onClick(View view)
  {
    WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
    new Thread(new PhoneLoginTask(this)).start();
  }
}
