/*
 * Runs on the handler after a full list load returns no coupons. It hides the coupon list view and
 * shows the empty-state view in its place.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class EmptyCouponListShower
  implements Runnable
{
  private CouponListLoader loader;

  EmptyCouponListShower(CouponListLoader couponListLoader)
  {
    this.loader = couponListLoader;
  }

  public final void run()
  {
    MyCouponActivity.getCouponListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
