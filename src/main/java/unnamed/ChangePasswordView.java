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
		inflate(context, 2130903063, this);
		EditText oldPasswordText = (EditText)findViewById(2131361880);
		EditText newPasswordText = (EditText)findViewById(2131361881);
		((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, this.activity, oldPasswordText, newPasswordText));
		this.activity.setHeader(getResources().getString(2131165350), null);
	}
}
