/*
 * Loads one page of coupons, 20 per request, for the page number held on the activity, and merges
 * it into the activity's accumulated list. The parsed response is kept on the activity. When it
 * carries page info, the current page and page count are overwritten from it, and the list view's
 * lastPage flag is set when the two match. Page 1 replaces the list, later pages append, and any
 * extra coupons are added after that. A non-empty result posts CouponPageLoadedNotifier and an
 * empty one posts EmptyCouponPageShower; a failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponPageLoader
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponPageLoader(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
    	Context context = MyCouponActivity.getContext(this.activity);
    	// The page number is read before the request and may be replaced after it by the server's
    	// pageIndex.
    	int page = MyCouponActivity.getCurrentPage(this.activity);
    	String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=20" + ApiConfig.getCommonParams(context);
    	JsonObjectReader reader = HttpClientUtil.request(context, url, 0, true, false);
      MyCouponActivity.setPageResponse(this.activity, new CouponListResponse(reader));
      if (MyCouponActivity.getPageResponse(this.activity).statusInfo.success)
      {
        if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null)
        {
          MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageIndex);
          MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
        }
        // Example: with pageIndex 3 and pageCount 3 the flag becomes true, and with 2 of 3 it
        // becomes false. Without page info, the values left by earlier loads are compared.
        if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
          MyCouponActivity.getCouponListView(this.activity).lastPage = true;
        else
          MyCouponActivity.getCouponListView(this.activity).lastPage = false;
        // Example: loading page 1 swaps in the response's coupons as the new list, while loading
        // page 2 adds its coupons after those of page 1.
        if (MyCouponActivity.getCurrentPage(this.activity) > 1)
          MyCouponActivity.getPagedCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
        else
          MyCouponActivity.setPagedCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
        // Extra coupons are appended only when present and non-empty, and they always land after
        // the page's own coupons.
        if ((MyCouponActivity.getPageResponse(this.activity).extraCoupons != null) && (MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0))
          MyCouponActivity.getPagedCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons);
        if ((MyCouponActivity.getPagedCoupons(this.activity) != null) && (MyCouponActivity.getPagedCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponPageLoadedNotifier(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new EmptyCouponPageShower(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
