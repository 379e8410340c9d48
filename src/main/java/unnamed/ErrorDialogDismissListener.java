/*
 * Closes the alert that CityLoadRunnable shows for a failed request; the runnable is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDialogDismissListener
	implements DialogInterface.OnClickListener
{
	ErrorDialogDismissListener(CityLoadRunnable cityLoadRunnable)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
