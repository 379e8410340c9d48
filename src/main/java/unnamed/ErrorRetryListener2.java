/*
 * Retry button of the error dialog, which turns the loading state on for the host activity and
 * runs main's content-loading task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.main;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;
	
	ErrorRetryListener2(ErrorDialogRunnable owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		LogUtil.log("loadContent Start 5");
		main.setLoading(owner.host.activity, true);
		new Thread(main.getLoadContentTask(owner.host.activity)).start();
	}
	
}
