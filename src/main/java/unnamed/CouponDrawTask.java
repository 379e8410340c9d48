/*
 * Requests a coupon draw for one key off the UI thread and reports back through the activity's
 * handler. The JSON reply is parsed into a CouponInfo. A success status posts
 * CouponDrawSuccessNotifier, any other status posts CouponDrawFailureNotifier, and an exception
 * posts the inline runnable below. In each of these three outcomes the progress dialog is
 * dismissed on the handler's thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponDrawTask
  implements Runnable
{
  /**
   * Package-visible so the notifier runnables can reach the activity through the task.
   */
  final MyCouponActivity activity;
  private String couponKey;

  public CouponDrawTask(MyCouponActivity activity, String key)
  {
    this.activity = activity;
    this.couponKey = key;
  }

  public final void run()
  {
    try
    {
    	Context context = MyCouponActivity.getContext(this.activity);
    	// The key is appended to the query as given, followed by the shared parameters from
    	// ApiConfig.getCommonParams.
    	String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + this.couponKey + ApiConfig.getCommonParams(context);
    	JsonObjectReader reader = HttpClientUtil.request(context, url, 0, true, false);
      CouponInfo result = new CouponInfo(reader);
      if (result.statusInfo.success)
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessNotifier(this, result));
      else
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureNotifier(this, result));
    }
    catch (Exception e)
    {
      // On an exception the dialog is dismissed and a network error shown, on the UI thread.
      e.printStackTrace();
      MyCouponActivity.getHandler(this.activity).post(new Runnable()
      {
        public void run()
        {
          MyCouponActivity.getProgressDialog(CouponDrawTask.this.activity).dismiss();
          Toast.makeText(MyCouponActivity.getContext(CouponDrawTask.this.activity), R.string.neterror, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
