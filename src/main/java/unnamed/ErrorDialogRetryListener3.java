/*
 * Retry button of the module page error dialog: it shows the loading dialog again, then runs the
 * view's load task on a new thread rather than on the calling one.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ModulePageView;

final class ErrorDialogRetryListener3 implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ErrorDialogRetryListener3(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getLoadingDialog(this.errorDialog.loader.view).show();
        new Thread(ModulePageView.getLoadTask(this.errorDialog.loader.view)).start();
    }
}
