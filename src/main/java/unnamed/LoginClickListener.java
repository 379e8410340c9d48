/*
 * Reads the username and password fields when the login button is clicked. If both are non-empty
 * after trimming, it starts a new thread that runs the login request, which keeps the network call
 * off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
  final LoginLayout loginLayout;
  private EditText usernameField;
  private EditText passwordField;

  LoginClickListener(LoginLayout loginLayout, LoginActivity activity, EditText usernameField, EditText passwordField) {
    this.loginLayout = loginLayout;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }

  @Override
  public final void onClick(View view) {
    String username = usernameField.getText().toString().trim();
    String password = passwordField.getText().toString().trim();

    if((username != null) && (password != null) && (!username.equals("")) && (!password.equals(""))) {
      new Thread(new LoginTask(this, username, password)).start();
    }
  }
}
