/*
 * Retry button of the commodity error dialog. It shows the progress dialog again and starts the
 * view's load task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class CommodityRetryListener implements DialogInterface.OnClickListener
{
	private CommodityErrorDialogTask task;

	CommodityRetryListener(CommodityErrorDialogTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getProgressDialog(task.task.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(task.task.view)).start();
	}
}
