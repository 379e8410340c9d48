package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ModulePageView;

/**
 * Cancel in the module page error dialog closes the whole activity.
 */
final class ErrorDialogCancelListener2 implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ErrorDialogCancelListener2(ModulePageErrorDialog dialogVal) {
        this.dialog = dialogVal;
    }

    @Override
    public final void onClick(DialogInterface dialog2, int which) {
        ModulePageView.getActivity(this.dialog.loader.view).finish();
    }
}
