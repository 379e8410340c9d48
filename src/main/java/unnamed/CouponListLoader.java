package unnamed;

import android.content.Context;

import welvavan.com.client3499656.MyCouponActivity;

/**
 * Runnable that fetches the user's coupon list and posts either the list or the empty view to the
 * activity's handler; it runs off the UI thread.
 */
public final class CouponListLoader
  implements Runnable
{
  final MyCouponActivity activity;
  
  public CouponListLoader(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    try
    {
    	Context localContext = MyCouponActivity.getContext(activity);
    	String str1 = ApiConfig.getBaseUrl(localContext, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiConfig.getCommonParams(localContext);
    	JsonObjectReader str2 = HttpClientUtil.request(localContext, str1, 0, true, false);
      CouponListResponse localCouponListResponse = new CouponListResponse(str2);
      // On a failed status nothing is posted, so the screen keeps whatever it showed before.
      if (localCouponListResponse.statusInfo.success)
      {
        MyCouponActivity.setCoupons(this.activity, localCouponListResponse.coupons);
        // A null list and an empty list both lead to the empty view.
        if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponListShower(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new EmptyCouponListShower(this));
      }
    }
    catch (Exception localException)
    {
      // Any network or parse failure is only logged, and no view change is posted.
      localException.printStackTrace();
    }
  }
}
