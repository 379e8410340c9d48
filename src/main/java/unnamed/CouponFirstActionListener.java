/*
 * Click handler for the accept button of a type 1 or 3 coupon detail row. It passes that row's
 * couponId to MyCouponActivity.onFirstActionClick.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponFirstActionListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem item;

  CouponFirstActionListener(CouponListAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.onFirstActionClick(this.adapter.activity, this.item.couponId);
  }
}
