/*
 * Dialog button listener that only dismisses the dialog it is attached to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WeShopUserInfoView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
