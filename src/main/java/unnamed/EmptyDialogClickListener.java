/*
 * Dialog button listener whose click does nothing beyond the dialog closing; its constructor
 * ignores its argument.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    EmptyDialogClickListener(ContentShowChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
