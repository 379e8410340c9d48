/*
 * Cancel button of the module page error dialog: it finishes the page view's activity, reaching
 * that view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ModulePageView;

final class ErrorDialogCancelListener2 implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ErrorDialogCancelListener2(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(this.errorDialog.loader.view).finish();
    }
}
