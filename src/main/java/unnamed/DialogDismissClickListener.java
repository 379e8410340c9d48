/*
 * View click listener that dismisses the dialog passed to its constructor; the view argument is
 * ignored, and any view it is attached to closes that same dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogDismissClickListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
