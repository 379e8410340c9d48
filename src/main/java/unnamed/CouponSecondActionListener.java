/*
 * Click handler for the reject button of a type 1 or 3 coupon detail row. It forwards that row's
 * couponId to MyCouponActivity.onSecondActionClick.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponSecondActionListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem item;

  CouponSecondActionListener(CouponListAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.onSecondActionClick(this.adapter.activity, this.item.couponId);
  }
}
