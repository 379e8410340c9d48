/*
 * Close-button listener for the error dialog that ReceiverLoadTask builds; a click just dismisses
 * that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
    ErrorDismissListener(ReceiverLoadTask task) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
