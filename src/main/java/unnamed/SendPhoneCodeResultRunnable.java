/*
 * Runs on the UI thread when the send-code request returns an unsuccessful status, showing its
 * message through the login view's showMessage.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable
  implements Runnable
{
  private ActionResult result;
  private SendPhoneCodeTask task;

  SendPhoneCodeResultRunnable(SendPhoneCodeTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), this.result.message);
  }
}
