/*
 * Inflates the login layout and keeps its phone box, code box and send-code control. init stores
 * the activity, fetches the input method manager and attaches a click listener built with this
 * view to the send-code control, the login button and each of the two links; those listeners can
 * reach the fields through the static accessors. The handler is bound to the main looper, so work
 * from other threads can post UI changes through it.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener2;
import unnamed.FirstUrlClickListener;
import unnamed.LoginClickListener3;
import unnamed.SecondUrlClickListener;
import unnamed.SendPhoneCodeClickListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * Log in with a phone number and the code the server sends to it by SMS; two links offer other
 * ways to log in.
 */
public class WeShopLoginView extends LinearLayout
{
  private BaseActivity activity;
  private final EditText phoneEdit;
  private final EditText codeEdit;
  private final TextView sendCodeButton;
  private InputMethodManager inputMethodManager;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());

  public WeShopLoginView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_login, this);
    this.phoneEdit = (EditText)findViewById(R.id.phone_input);
    this.codeEdit = (EditText)findViewById(R.id.code_input);
    this.sendCodeButton = (TextView)findViewById(R.id.send_code_btn);
  }

  /**
   * Must follow the constructor; until it runs, activity and inputMethodManager are null.
   */
  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    // Fetched once here, so getInputMethodManager returns null before init.
    this.inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    this.sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
    findViewById(R.id.phone_login_btn).setOnClickListener(new LoginClickListener3(this));
    findViewById(R.id.first_link).setOnClickListener(new FirstUrlClickListener(this));
    findViewById(R.id.second_link).setOnClickListener(new SecondUrlClickListener(this));
  }

  public static void showMessage(WeShopLoginView view, BaseActivity activity, String message)
  {
    // A dialog with the message and one OK button, and no title.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener2(view)).show();
  }

  public static BaseActivity getActivity(WeShopLoginView view)
  {
    return view.activity;
  }

  public static EditText getPhoneEdit(WeShopLoginView view)
  {
    return view.phoneEdit;
  }

  public static EditText getCodeEdit(WeShopLoginView view)
  {
    return view.codeEdit;
  }

  public static TextView getSendCodeButton(WeShopLoginView view)
  {
    return view.sendCodeButton;
  }

  public static InputMethodManager getInputMethodManager(WeShopLoginView view)
  {
    return view.inputMethodManager;
  }

  public static Handler getUiHandler(WeShopLoginView view)
  {
    return view.uiHandler;
  }
}
