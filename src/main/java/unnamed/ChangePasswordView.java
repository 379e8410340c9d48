/*
 * Builds the change-password screen by inflating its layout into this RelativeLayout, wiring the
 * submit control to a click listener that carries both password fields, and setting the activity
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// Inflating into this view must come before the findViewById calls, which only search its
		// children.
		inflate(context, R.layout.change_password, this);
		EditText oldPasswordText = (EditText)findViewById(R.id.old_password);
		EditText newPasswordText = (EditText)findViewById(R.id.new_password);
		((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, this.activity, oldPasswordText, newPasswordText));
		this.activity.setHeader(getResources().getString(R.string.change_password_title), null);
	}
}
