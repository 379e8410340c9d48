/*
 * Exit button of the error dialog, which finishes the host activity reached through the owning
 * ErrorDialogRunnable.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDismissListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;
	
	ErrorDismissListener2(ErrorDialogRunnable owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.host.activity.finish();
	}
	
}
