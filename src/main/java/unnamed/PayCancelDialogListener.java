/*
 * Cancel button for the payment error dialog. It only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelDialogListener implements DialogInterface.OnClickListener {
  PayCancelDialogListener(PayTask task) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
