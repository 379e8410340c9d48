/*
 * Handles payment results that arrive as messages on the handler's thread, and acts only on
 * message code 1. For that code it closes the progress dialog and extracts the status from the
 * response string. It then shows a checking alert, finishes the screen on status {9000}, or shows
 * a localized error chosen by the status. If parsing or the error lookup fails, the raw response
 * is shown instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import welvavan.com.client3499656.PaylistActivity;

public final class PayResultHandler extends Handler {
  private PaylistActivity activity;

  public PayResultHandler(PaylistActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    try {
      String alipayResponse = (String)message.obj;

      switch(message.what) {
        default:
          break;
        case 1:
          this.activity.dismissProgress();
          try {
            // status runs from just after "resultStatus=" up to and including the next "}"
            int paraStartIndex = alipayResponse.indexOf("resultStatus=");
            int statusStartIndex = "resultStatus=".length() + paraStartIndex;
            // Example: for a response containing resultStatus={1234};memo=... the status string is
            // {1234}.
            String resultStatus = alipayResponse.substring(statusStartIndex, alipayResponse.indexOf("}", statusStartIndex) + 1);

            // A check result of 1 wins over any status string.
            int alipayReturn = new PayResult(alipayResponse).checkStatus(PaylistActivity.getPayResponse(this.activity).payId);

            if(alipayReturn == 1) {
              LogUtil.showAlert(this.activity, this.activity.getString(R.string.title_alert), this.activity.getResources().getString(R.string.mt_alipay_checking), android.R.drawable.ic_dialog_alert);
            }
            else if(resultStatus.equals("{9000}")) {
              this.activity.setResult(this.activity.request.uiControl);
              this.activity.finish();
            }
            else {
              // Strips the braces to build the resource name, so {1234} looks up alpay_error_1234;
              // when that resource is missing, getString throws and the raw-response alert is
              // shown.
              int descrIndex = this.activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", this.activity.getPackageName());
              String descr = this.activity.getString(descrIndex);

              LogUtil.showAlert(this.activity, this.activity.getString(R.string.title_alert), descr, R.drawable.error);
            }
          }
          catch(Exception exception) {
            exception.printStackTrace();
            LogUtil.showAlert(this.activity, this.activity.getString(R.string.title_alert), alipayResponse, R.drawable.error);
          }
          break;
      }

      super.handleMessage(message);
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }
}
