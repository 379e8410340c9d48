package unnamed;

import android.view.View;
import android.widget.EditText;

import welvavan.com.client3499656.RegActivity;

final class RegClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String s = userNameField.getText().toString().trim();
        String s1 = passwordField.getText().toString().trim();
        String s2 = phoneField.getText().toString().trim();
        String s3 = emailField.getText().toString().trim();
        if(s == null || s1 == null || s.equals("") || s1.equals(""));
        else
        {
            Runnable runnable = new RegRequestTask(this, s, s1, s2, s3);
            (new Thread(runnable)).start();
        }
    }

    RegClickListener(RegView regview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3)
    {
        view = regview;
        userNameField = edittext;
        passwordField = edittext1;
        phoneField = edittext2;
        emailField = edittext3;
    }

    private EditText userNameField;
    private EditText passwordField;
    final RegView view;
    private EditText phoneField;
    private EditText emailField;
}
