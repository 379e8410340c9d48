package welvavan.com.client3499656;

import android.os.Handler;
import android.os.Looper;

import unnamed.ChangePasswordView;

/**
 * Changes the password, confirmed with the old one.
 */
public class ChangePasswordActivity extends BaseActivity
{
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void buildContent()
  {
    this.contentContainer.addView(new ChangePasswordView(this, this), -1, -1);
  }

  public static Handler getHandler(ChangePasswordActivity activity)
  {
    return activity.handler;
  }
}
