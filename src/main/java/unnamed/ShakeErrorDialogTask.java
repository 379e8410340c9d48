/*
 * Shows a network error alert for the shake view with only a cancel button, and that button just
 * lets the dialog close. Any exception while showing the alert is printed.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable
{
	private CShakeView view;

	public ShakeErrorDialogTask(CShakeView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_alert_title).setMessage(R.string.network_error).setNegativeButton(R.string.dialog_alert_button_cancel, new EmptyDismissListener(this)).show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
