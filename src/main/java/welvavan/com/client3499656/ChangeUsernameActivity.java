/*
 * Shows the user name change screen by filling BaseActivity's content container with a
 * ChangeUsernameView, and keeps a main-looper Handler that getHandler hands out.
 */
package welvavan.com.client3499656;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import unnamed.ChangeUsernameView;

/**
 * Changes the user name, confirmed with the password.
 */
public class ChangeUsernameActivity extends BaseActivity
{
  /**
   * Bound to the main looper, so anything posted to it runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void buildContent()
  {
    this.contentContainer.addView(new ChangeUsernameView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public static Handler getHandler(ChangeUsernameActivity activity)
  {
    return activity.handler;
  }
}
