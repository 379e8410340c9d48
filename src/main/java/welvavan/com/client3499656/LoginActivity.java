package welvavan.com.client3499656;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import unnamed.LoginLayout;

/**
 * Log in with user name and password; answers RESULT_OK once logged in.
 */
public class LoginActivity extends BaseActivity
{
  /**
   * Tied to the main looper, so work posted here from other threads runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void buildContent()
  {
    this.contentContainer.addView(new LoginLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public static Handler getHandler(LoginActivity activity)
  {
    return activity.handler;
  }
}
