package unnamed;

import android.os.Handler;
import android.os.Looper;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Loads the user centre's timeline and figures on a worker thread and shows them on the UI
 * thread; a refusal is told in a dialog.
 */
public final class UserInfoHolder
  implements Runnable
{
  final WeShopUserInfoView view;

  public UserInfoHolder(WeShopUserInfoView view)
  {
    this.view = view;
  }

  /**
   * Meant to run off the UI thread; only the success path is posted to the main looper.
   */
  public final void run()
  {
    try
    {
      UserFeatureInfo info = LogUtil.fetchUserCenter(WeShopUserInfoView.getActivity(this.view));
      if (info.statusInfo.success)
        new Handler(Looper.getMainLooper()).post(new UserInfoRefresher(this, info));
      else
        WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), info.statusInfo.message);
    }
    catch (Exception e)
    {
      // An exception is shown through the same dialog as a refusal, with the exception's message.
      WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), e.getMessage());
    }
  }
}
