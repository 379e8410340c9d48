package unnamed;

import welvavan.com.client3499656.MyCouponActivity;

/**
 * Posted to the UI thread when the loaded list is null or empty.
 */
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
    // Visibility 8 is GONE and 0 is VISIBLE.
    MyCouponActivity.getCouponListView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(0);
  }
}
