/*
 * Posted to the detail view's handler after a load throws. It shows an alert with the exception
 * message, a retry button and a cancel button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class CommodityErrorDialogTask implements Runnable
{
	/**
	 * Package-visible so the two button listeners can reach the detail view through it.
	 */
	final CommodityLoadTask task;
	private Exception error;

	CommodityErrorDialogTask(CommodityLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_alert_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_alert_button_retry, new CommodityRetryListener(this)).setNegativeButton(R.string.dialog_alert_button_cancel, new CommodityErrorExitListener(this)).show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
