/*
 * Submit handler of the change-password form; it holds the two input fields and the view so the
 * background task can read them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordView view;
  final EditText oldPasswordField;
  final EditText newPasswordField;

  ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
  {
    this.view = view;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
  }

  public final void onClick(View clicked)
  {
    // The request runs on a new thread because network calls may not run on the main thread, and
    // each tap starts another request.
    new Thread(new PasswordChangeTask(this)).start();
  }
}
