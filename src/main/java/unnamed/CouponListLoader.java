/*
 * Fetches the user's whole coupon list in one request off the UI thread and stores the parsed
 * coupons on the activity. It then posts either CouponListShower or EmptyCouponListShower to the
 * handler, depending on whether any coupons came back. A failed status or an exception posts
 * nothing, so the screen keeps whatever it showed before.
 */
package unnamed;

import android.content.Context;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponListLoader
  implements Runnable
{
  /**
   * Package-visible so the posted shower runnables can reach the activity through the loader.
   */
  final MyCouponActivity activity;
  
  public CouponListLoader(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
    	Context context = MyCouponActivity.getContext(activity);
    	String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiConfig.getCommonParams(context);
    	JsonObjectReader reader = HttpClientUtil.request(context, url, 0, true, false);
      CouponListResponse response = new CouponListResponse(reader);
      if (response.statusInfo.success)
      {
        MyCouponActivity.setCoupons(this.activity, response.coupons);
        // The list is read back through the getter after being set, so both a null list and an
        // empty list lead to the empty view.
        if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponListShower(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new EmptyCouponListShower(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
