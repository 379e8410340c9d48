/*
 * Runnable that LoadHistoryTask posts when loading throws. It shows the exception's message
 * through the history view's error display.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

final class LoadHistoryErrorTask
  implements Runnable
{
  	LoadHistoryErrorTask(LoadHistoryTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	private LoadHistoryTask task;
	private Exception error;


  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), this.error.getMessage());
  }

}
