package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ModulePageView;

/**
 * Retry in the module page error dialog reopens the loading dialog and fetches again.
 */
final class ErrorDialogRetryListener3 implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ErrorDialogRetryListener3(ModulePageErrorDialog dialogVal) {
        this.dialog = dialogVal;
    }

    @Override
    public final void onClick(DialogInterface dialog2, int which) {
        ModulePageView.getLoadingDialog(this.dialog.loader.view).show();
        // The load task must run off the UI thread because it performs the network fetch.
        new Thread(ModulePageView.getLoadTask(this.dialog.loader.view)).start();
    }
}
