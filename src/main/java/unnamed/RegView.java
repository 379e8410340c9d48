/*
 * Inflates the registration layout and looks up the user name, password, phone and email fields.
 * It attaches one RegClickListener holding all four to the submit view, then sets the activity
 * header to the registration title. The activity field is how RegRequestTask reaches the
 * preferences and finishes the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.RegActivity;

public final class RegView extends RelativeLayout
{

    public RegView(RegActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.register, this);
        EditText userNameField = (EditText)findViewById(R.id.reg_username);
        EditText passwordField = (EditText)findViewById(R.id.reg_password);
        EditText phoneField = (EditText)findViewById(R.id.reg_phone);
        EditText emailField = (EditText)findViewById(R.id.reg_email);
        ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegClickListener(this, activity, userNameField, passwordField, phoneField, emailField));
        activity.setHeader(getResources().getString(R.string.reg_title), null);
    }

    final RegActivity activity;
}
