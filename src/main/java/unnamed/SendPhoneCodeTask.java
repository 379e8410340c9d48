/*
 * Sends the send-code request for the typed phone number on a worker thread and reads only the
 * StatusInfo object from the reply. A failure is reported through SendPhoneCodeResultRunnable on
 * the UI handler. A success shows nothing, and an exception is only logged.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopLoginView;

final class SendPhoneCodeTask
  implements Runnable
{
  final SendPhoneCodeClickListener listener;

  SendPhoneCodeTask(SendPhoneCodeClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneEdit(this.listener.loginView).getText().toString();
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.extension + "?phone=" + phone + ApiConfig.getCommonParams(activity);
      ActionResult statusInfo = new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo"));
      if (!statusInfo.success)
        WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendPhoneCodeResultRunnable(this, statusInfo));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
