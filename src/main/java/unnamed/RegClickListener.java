/*
 * Handles the register button. It reads and trims the four fields, and only when both user name
 * and password are non-empty does it start RegRequestTask on a new thread with all four values.
 * Phone and email may be empty, and the request task then leaves them out of the form.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.RegActivity;

final class RegClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String userName = userNameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        // With an empty user name or password the click does nothing and no message is shown.
        if(userName == null || password == null || userName.equals("") || password.equals(""));
        else
        {
            Runnable runnable = new RegRequestTask(this, userName, password, phone, email);
            (new Thread(runnable)).start();
        }
    }

    RegClickListener(RegView view, RegActivity activity, EditText userNameField, EditText passwordField, EditText phoneField, EditText emailField)
    {
        this.view = view;
        this.userNameField = userNameField;
        this.passwordField = passwordField;
        this.phoneField = phoneField;
        this.emailField = emailField;
    }

    private EditText userNameField;
    private EditText passwordField;
    final RegView view;
    private EditText phoneField;
    private EditText emailField;
}
