/*
 * Handles the No button of the exit dialog by setting a canceled result. The page stays open and
 * the AlertDialog closes itself after the click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnClickListener
{
	private BackClickListener parent;
	
	CancelExitListener(BackClickListener listener)
	{
		this.parent = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		parent.parent.parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
