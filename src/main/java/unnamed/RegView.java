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
        inflate(context, 0x7f0300ca, this);
        EditText edittext = (EditText)findViewById(0x7f0a03b2);
        EditText edittext1 = (EditText)findViewById(0x7f0a03b3);
        EditText edittext2 = (EditText)findViewById(0x7f0a03b4);
        EditText edittext3 = (EditText)findViewById(0x7f0a03b5);
        ((TextView)findViewById(0x7f0a03b6)).setOnClickListener(new RegClickListener(this, regactivity, edittext, edittext1, edittext2, edittext3));
        regactivity.setHeader(getResources().getString(0x7f0701bc), null);
    }

    final RegActivity activity;
}
