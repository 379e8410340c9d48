/*
 * Cancel button of the content load error dialog. It finishes the activity held by the content
 * view.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorExitListener implements DialogInterface.OnClickListener//出错对话框的退出按钮
{
	private ErrorDialogTask4 dialogTask;

	ErrorExitListener(ErrorDialogTask4 task)
	{
		dialogTask = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialogTask.task.view.context.finish();
	}
}
