/*
 * Posted to the handler once a page load leaves the activity with a non-empty coupon list. It asks
 * MyCouponActivity.showPagedCoupons to display that list.
 */
package unnamed;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponPageLoadedNotifier
  implements Runnable
{
  private CouponPageLoader loader;

  CouponPageLoadedNotifier(CouponPageLoader couponPageLoader)
  {
    this.loader = couponPageLoader;
  }

  public final void run()
  {
    MyCouponActivity.showPagedCoupons(this.loader.activity);
  }
}
