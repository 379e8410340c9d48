/*
 * Click handler for the accept button of a type 2 coupon detail row. It passes the row's couponId
 * to MyCouponActivity.onFirstActionClick, the same call CouponFirstActionListener makes.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponThirdActionListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem item;

  CouponThirdActionListener(CouponListAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    MyCouponActivity.onFirstActionClick(this.adapter.activity, this.item.couponId);
  }
}
