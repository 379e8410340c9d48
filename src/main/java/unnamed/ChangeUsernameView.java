/*
 * Builds the change-username screen by inflating its layout into this RelativeLayout, attaching a
 * click listener with the password and new-name fields to the submit control, and setting the
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// The layout must be inflated into this view first, since the following lookups search
		// only its children.
		inflate(context, R.layout.change_username, this);
		EditText passwordText = (EditText)findViewById(R.id.change_username_password);
		EditText newUsernameText = (EditText)findViewById(R.id.change_username_name);
		((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, this.activity, passwordText, newUsernameText));
		this.activity.setHeader(getResources().getString(R.string.change_username_title), null);
	}
}
