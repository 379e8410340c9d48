/*
 * Closes the alert CityLoadRunnable shows when the chosen city has no children; the runnable is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class NotAllowedDialogDismissListener
	implements DialogInterface.OnClickListener
{
	NotAllowedDialogDismissListener(CityLoadRunnable cityLoadRunnable)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
