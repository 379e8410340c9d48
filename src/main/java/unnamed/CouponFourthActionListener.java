/*
 * Click handler for the reject button of a type 2 coupon detail row. It forwards the coupon's
 * couponId to MyCouponActivity.onSecondActionClick, the same call CouponSecondActionListener
 * makes.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponFourthActionListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem item;

  CouponFourthActionListener(CouponListAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.onSecondActionClick(this.adapter.activity, this.item.couponId);
  }
}
