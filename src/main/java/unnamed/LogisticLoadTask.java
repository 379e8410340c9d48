/*
 * Fetches logistics traces for the selected entry's params on a worker thread, dismisses the
 * loading dialog and posts the result to the UI handler. On an exception the dialog is dismissed
 * and the error is only logged, so the list keeps its old content.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopLogisticView;

final class LogisticLoadTask
  implements Runnable
{
  final LogisticSelectListener listener;

  LogisticLoadTask(LogisticSelectListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      LogisticResult result = LogUtil.loadLogistic(WeShopLogisticView.getActivity(this.listener.logisticView), this.listener.selectedItem.params);
      WeShopLogisticView.getLoadingDialog(this.listener.logisticView).dismiss();
      WeShopLogisticView.getUiHandler(this.listener.logisticView).post(new LogisticResultRunnable(this, result));
      return;
    }
    catch (Exception e)
    {
      WeShopLogisticView.getLoadingDialog(this.listener.logisticView).dismiss();
      e.printStackTrace();
    }
  }
}
