/*
 * Runs on the UI thread when a page load comes back with an unsuccessful status, showing the
 * status message stored in the list view's result.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

final class LoadPageFailureRunnable
  implements Runnable
{
  private LoadPageTask task;

  LoadPageFailureRunnable(LoadPageTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), WeShopMessageLastListView.getResult(this.task.listView).statusInfo.message);
  }
}
