/*
 * Shows the status message of an unsuccessful logistics result through the logistics view's
 * showMessage; LogisticResultRunnable posts it when the success flag is false.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopLogisticView;

final class LogisticErrorRunnable
  implements Runnable
{
  private LogisticResultRunnable resultRunnable;

  LogisticErrorRunnable(LogisticResultRunnable resultRunnable)
  {
    this.resultRunnable = resultRunnable;
  }

  public final void run()
  {
    WeShopLogisticView.showMessage(this.resultRunnable.task.listener.logisticView, WeShopLogisticView.getActivity(this.resultRunnable.task.listener.logisticView), this.resultRunnable.result.statusInfo.message);
  }
}
