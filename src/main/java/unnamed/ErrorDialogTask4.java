/*
 * Shows a content load error as an alert with retry and cancel buttons. If building the dialog
 * throws, it shows a long toast with the same message instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

final class ErrorDialogTask4 implements Runnable
{
	/**
	 * Package-visible so both button listeners can reach the content view.
	 */
	final ContentLoadTask task;
	private Exception error;

	ErrorDialogTask4(ContentLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(task.view.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_alert_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_alert_button_retry, new RetryClickListener4(this)).setNegativeButton(R.string.dialog_alert_button_cancel, new ErrorExitListener(this)).show();
		}
		catch (Exception ex)
		{
			Toast.makeText(task.view.context, error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
