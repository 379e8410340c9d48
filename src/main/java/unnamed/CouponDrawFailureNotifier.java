/*
 * Runs on the coupon screen's handler after the server answers a draw request with a failure
 * status. It closes the progress dialog and toasts the server's status message.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.MyCouponActivity;

final class CouponDrawFailureNotifier
  implements Runnable
{
  private CouponDrawTask task;
  private CouponInfo response;

  CouponDrawFailureNotifier(CouponDrawTask task, CouponInfo response)
  {
    this.task = task;
    this.response = response;
  }

  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    // The toast text comes straight from the parsed response, so the user sees whatever message
    // the server sent.
    Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.response.statusInfo.message, Toast.LENGTH_SHORT).show();
  }
}
