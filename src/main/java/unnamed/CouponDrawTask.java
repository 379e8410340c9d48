package unnamed;

import android.content.Context;
import android.widget.Toast;

import welvavan.com.client3499656.MyCouponActivity;

/**
 * Runnable that claims the coupon identified by the key and posts the success or failure handler.
 */
public final class CouponDrawTask
  implements Runnable
{
  final MyCouponActivity activity;
  private String couponKey;

  public CouponDrawTask(MyCouponActivity paramMyCouponActivity, String paramString)
  {
    this.activity = paramMyCouponActivity;
    this.couponKey = paramString;
  }

  public final void run()
  {
    try
    {
    	Context localContext = MyCouponActivity.getContext(this.activity);
    	String localObject1 = this.couponKey;
    	// The key is appended to the query string exactly as given.
    	String str1 = ApiConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + localObject1 + ApiConfig.getCommonParams(localContext);
    	JsonObjectReader str2 = HttpClientUtil.request(localContext, str1, 0, true, false);
      CouponInfo localCouponInfo = new CouponInfo(str2);
      // Both outcomes are posted to the handler so that the dialog is dismissed on the UI thread.
      if (localCouponInfo.statusInfo.success)
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessNotifier(this, localCouponInfo));
      else
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureNotifier(this, localCouponInfo));
    }
    catch (Exception localException)
    {
      // On an exception the dialog is dismissed and a network error shown, on the UI thread.
      localException.printStackTrace();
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
