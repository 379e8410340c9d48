/*
 * Dialog button that dismisses the dialog and finishes the payment screen, returning the request's
 * uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
  private PaylistActivity activity;

  public PayDismissListener(PaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.activity.setResult(this.activity.request.uiControl);
    this.activity.finish();
  }
}
