/*
 * Retry button for the payment error dialog. It hands the task's activity to the payment
 * utilities' retry routine.
 */
package unnamed;

import android.content.DialogInterface;

final class PayRetryDialogListener implements DialogInterface.OnClickListener {
  private PayTask task;

  PayRetryDialogListener(PayTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    PayUtils.retryPay(this.task.activity);
  }
}
