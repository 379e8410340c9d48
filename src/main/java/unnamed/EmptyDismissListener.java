/*
 * Negative button listener that does nothing; the AlertDialog still closes itself after the click.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnClickListener
{
	EmptyDismissListener(ShakeErrorDialogTask task)
	{
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
}
