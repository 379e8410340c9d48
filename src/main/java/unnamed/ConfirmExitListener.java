/*
 * Handles the Yes button of the exit dialog. It sets an OK result, calls exitAll on the
 * application, then ends the whole process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import welvavan.com.client3499656.MyApplication;

final class ConfirmExitListener implements DialogInterface.OnClickListener
{
	private BackClickListener parent;
	
	ConfirmExitListener(BackClickListener listener)
	{
		this.parent = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		parent.parent.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);		
	}

}
