/*
 * Runs on the UI thread after LoadPageTask throws, showing the exception's message through the
 * list view's showMessage with its activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

final class LoadPageErrorRunnable
  implements Runnable
{
  private Exception exception;
  private LoadPageTask task;

  LoadPageErrorRunnable(LoadPageTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), this.exception.getMessage());
  }
}
