package unnamed;

import welvavan.com.client3499656.view.CommodityDetailPageView;

/**
 * Shows the action dialog of a failed result on the handler thread.
 */
final class CommodityUiUpdateTask implements Runnable
{
	private CommodityLoadTask task;
	private ActionResult info;

	CommodityUiUpdateTask(CommodityLoadTask t, ActionResult i)
	{
		task = t;
		info = i;
	}

	@Override
	public final void run()
	{
		task.view.showActionDialog(CommodityDetailPageView.getActivity(task.view), info);
	}
}
