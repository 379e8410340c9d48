/*
 * Posted to the coupon screen's handler when a draw succeeds. It closes the progress dialog, then
 * passes the drawn coupon from the response to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponDrawSuccessNotifier
  implements Runnable
{
  private CouponDrawTask task;
  private CouponInfo response;

  CouponDrawSuccessNotifier(CouponDrawTask task, CouponInfo response)
  {
    this.task = task;
    this.response = response;
  }
  
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    MyCouponActivity.onCouponDrawn(this.task.activity, this.response.coupon);
  }
}
