/*
 * Posted to the page view's handler when loading a module page throws. It shows the exception's
 * message in a dialog whose retry starts the load again and whose cancel finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    /**
     * Package-visible so that the two button listeners can reach the page view.
     */
    final ModulePageLoader loader;
    private Exception exception;

    ModulePageErrorDialog(ModulePageLoader loader, Exception e) {
        this.loader = loader;
        this.exception = e;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener3(this)).setNegativeButton(R.string.module_error_cancel, new ErrorDialogCancelListener2(this)).show();
    }
}
