package unnamed;

import android.content.DialogInterface;

/**
 * Exit button: closes the host activity.
 */
final class ErrorDismissListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;
	
	ErrorDismissListener2(ErrorDialogRunnable pOwner) {
		owner = pOwner;
	}
	
	public final void onClick(DialogInterface pDialog, int pWhich) {
		owner.host.activity.finish();
	}
	
}
