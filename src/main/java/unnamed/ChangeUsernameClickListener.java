/*
 * Submit handler of the change-username form; it keeps the password and new-name fields and the
 * view for the background task that reads them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView view;
  final EditText passwordField;
  final EditText newUsernameField;

  ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText newUsernameField)
  {
    this.view = view;
    this.passwordField = passwordField;
    this.newUsernameField = newUsernameField;
  }

  public final void onClick(View clicked)
  {
    // A fresh thread per tap keeps the network call off the main thread, and repeated taps send
    // repeated requests.
    new Thread(new UsernameChangeTask(this)).start();
  }
}
