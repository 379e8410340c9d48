/*
 * Posted by CouponPageLoader when the accumulated page list is null or empty. It swaps the list
 * view for the empty-state view, as EmptyCouponListShower does for the full-list loader.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class EmptyCouponPageShower
  implements Runnable
{
  private CouponPageLoader loader;

  EmptyCouponPageShower(CouponPageLoader couponPageLoader)
  {
    this.loader = couponPageLoader;
  }

  public final void run()
  {
    MyCouponActivity.getCouponListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
