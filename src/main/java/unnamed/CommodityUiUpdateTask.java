/*
 * Runs on the view's handler to show the action dialog for an unsuccessful load result from the
 * loading thread.
 */
package unnamed;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class CommodityUiUpdateTask implements Runnable
{
	private CommodityLoadTask task;
	private ActionResult result;

	CommodityUiUpdateTask(CommodityLoadTask task, ActionResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		task.view.showActionDialog(CommodityDetailPageView.getActivity(task.view), result);
	}
}
