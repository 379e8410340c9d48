/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the view argument is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(WeShopOrderSubmitView view) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
