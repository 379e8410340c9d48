/*
 * Retry button of the content load error dialog. It runs the view's load task again on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener4 implements DialogInterface.OnClickListener
{
	private ErrorDialogTask4 dialogTask;

	RetryClickListener4(ErrorDialogTask4 task)
	{
		dialogTask = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(dialogTask.task.view.loadContent).start();
	}
}
