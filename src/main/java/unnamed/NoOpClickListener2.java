/*
 * Dialog button listener that does nothing, so the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {
	NoOpClickListener2(DialogHost dialogHost) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
