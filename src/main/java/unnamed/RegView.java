package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.RegActivity;

public final class RegView extends RelativeLayout
{

    public RegView(RegActivity regactivity, Context context)
    {
        super(context);
        activity = regactivity;
        inflate(context, R.layout.register, this);
        EditText edittext = (EditText)findViewById(R.id.reg_username);
        EditText edittext1 = (EditText)findViewById(R.id.reg_password);
        EditText edittext2 = (EditText)findViewById(R.id.reg_phone);
        EditText edittext3 = (EditText)findViewById(R.id.reg_email);
        ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegClickListener(this, regactivity, edittext, edittext1, edittext2, edittext3));
        regactivity.setHeader(getResources().getString(R.string.reg_title), null);
    }

    final RegActivity activity;
}
