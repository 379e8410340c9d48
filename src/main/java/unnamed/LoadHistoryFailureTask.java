package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * Shows the server's status message after a failed history load.
 */
final class LoadHistoryFailureTask implements Runnable {
	LoadHistoryFailureTask(LoadHistoryTask task)
	{
		this.task = task;
	}

	private LoadHistoryTask task;

		public final void run()
	{
		// The message is read when this runs, from the view's latest history response.
		WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResponse(this.task.view).status.message);
	}
}
