/*
 * Login screen view. It inflates the login layout into itself and wires the login button to a
 * click listener that receives both input fields. It also sets the activity's header to the login
 * title. The stored activity reference is how the login task later reaches the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.LoginActivity;

public final class LoginLayout extends RelativeLayout {
  final LoginActivity activity;

  public LoginLayout(LoginActivity activity, Context context) {
    super(context);

    this.activity = activity;
    inflate(context, R.layout.activity_login, this);

    EditText usernameField = (EditText) findViewById(R.id.username_input);
    EditText passwordField = (EditText) findViewById(R.id.password_input);
    TextView loginButton = (TextView) findViewById(R.id.login_btn);

    loginButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));

    activity.setHeader(getResources().getString(R.string.login_title), null);
  }
}
