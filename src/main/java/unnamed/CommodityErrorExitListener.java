/*
 * Cancel button of the commodity load error dialog. It finishes the activity hosting the detail
 * view, reached through the load task that the dialog task holds.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class CommodityErrorExitListener implements DialogInterface.OnClickListener//出错对话框的退出按钮
{
	private CommodityErrorDialogTask task;

	CommodityErrorExitListener(CommodityErrorDialogTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getActivity(task.task.view).finish();
	}
}
