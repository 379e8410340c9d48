/*
 * Shows an error dialog on the host activity with the exception's message. Retry leads to
 * ErrorRetryListener2 and exit to ErrorDismissListener2, and both reach the activity through host.
 */
package unnamed;

import android.app.AlertDialog;

final class ErrorDialogRunnable implements Runnable {
	/**
	 * Package-private so the two button listeners can reach the activity.
	 */
	final StartupHost host;
	private Exception error;
	
	ErrorDialogRunnable(StartupHost host, Exception e) {
		this.host = host;
		error = e;
	}
	
	public final void run() {
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(error.getMessage())
        .setPositiveButton(R.string.retry, new ErrorRetryListener2(this))
        .setNegativeButton(R.string.exit, new ErrorDismissListener2(this)).show();
	}
	
}
