/*
 * Runs on the handler after a list load returns coupons. It shows the list view, hides the empty
 * view and sets a CouponListAdapter built over the coupons the loader stored on the activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponListShower
  implements Runnable
{
  private CouponListLoader loader;

  CouponListShower(CouponListLoader couponListLoader)
  {
    this.loader = couponListLoader;
  }
  
  public final void run()
  {
    MyCouponActivity.getCouponListView(this.loader.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.GONE);
    // A new adapter is created on each run instead of updating an existing one.
    MyCouponActivity.getCouponListView(this.loader.activity).setAdapter(new CouponListAdapter(this.loader.activity, MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getCoupons(this.loader.activity)));
  }
}
