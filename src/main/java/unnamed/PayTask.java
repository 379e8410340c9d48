/*
 * Requests a payment order in the background and then continues on the UI thread according to the
 * pay type. The background step builds the payment URL from the request's ids, stores the parsed
 * response on the activity, and reports success as a Boolean. For type 1, the post-execute step
 * hands the order to the payment helper. For type 2, it queries the payment and offers retry or
 * cancel on a nonzero code. A failed request or a thrown exception shows a short toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import welvavan.com.client3499656.PaylistActivity;

public final class PayTask extends AsyncTask {
  final PaylistActivity activity;
  private ActionItem request;
  private Context context;
  private int payType;

  @Override
  protected final Object doInBackground(Object[] params) {
    return requestPay();
  }

  @Override
  protected final void onPostExecute(Object result) {
    Boolean ret = (Boolean)result;

    if(ret.booleanValue()) {
      try {
        switch(this.payType) {
          case 1:
            // The old progress dialog is replaced with a paying dialog only when the helper
            // accepts the order.
            if(new PayHelper().pay(PaylistActivity.getPayResponse(this.activity).orderId, PaylistActivity.getRequest(this.activity), 1, this.activity)) {
              this.activity.dismissProgress();
              PaylistActivity.setProgressDialog(this.activity, LogUtil.showProgress(this.activity, null, this.activity.getString(R.string.progress_paying2), false));
            }
            break;
          case 2:
            this.activity.dismissProgress();
            String orderId = PaylistActivity.getPayResponse(this.activity).orderId;
            int responseCode = PayUtils.queryPay(this.activity, null, null, orderId, "00");

            // A code of 0 ends here without any dialog.
            if(responseCode == 0) {
              break;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setIcon(R.drawable.transparent).setTitle(R.string.title_alert).setMessage(R.string.mt_unionpay_error).setPositiveButton(R.string.btn_try_again, new PayRetryDialogListener(this)).setNegativeButton(R.string.btn_cancle, new PayCancelDialogListener(this));

            AlertDialog noticeDialog = builder.create();

            noticeDialog.show();
        }
      }
      catch(Exception exception) {
        Toast.makeText(this.activity, R.string.pay_null, 0).show();
      }
    }
    else {
      this.activity.dismissProgress();
      Toast.makeText(this.activity, R.string.pay_null, 0).show();
    }

    super.onPostExecute(Boolean.valueOf(ret));
  }

  public PayTask(PaylistActivity activity, ActionItem request, Context context, int payType) {
    super();
    this.activity = activity;
    this.request = request;
    this.context = context;
    this.payType = payType;
  }

  private Boolean requestPay() {
    boolean result;

    try {
      result = true;
      PaylistActivity activity = this.activity;
      Context context = this.context;
      ActionItem request = this.request;
      int payType = this.payType;

      // Example: action 5, source 7, zone 3 with an empty zone extra and pay type 2 gives
      // ?ActionID=5&SourceID=7&ZID=3&PayType=2&UIControl=..., and the common params follow
      // directly with no separator added.
      String url = ApiConfig.getBaseUrl(context, request.baseUrl) + "/pay/PayGet." + ApiConfig.extension + "?ActionID=" + request.actionId + "&SourceID=" + request.sourceId + "&ZID=" + request.zoneId + request.zoneExtra + "&PayType=" + payType + "&UIControl=" + request.uiControl + ApiConfig.getCommonParams(context);
      // The response is stored on the activity because the post-execute step and the result
      // handler read the order and pay ids from it.
      PaylistActivity.setPayResponse(activity, new PayResponse(HttpClientUtil.request(context, url, request.timeout, request.timeout >= 0, false)));

      // Reaching the server is not enough: a response that reports failure also yields false.
      if(!PaylistActivity.getPayResponse(this.activity).result.success) {
        result = false;
      }
    }
    catch(Exception exception) {
      exception.printStackTrace();
      result = false;
    }

    return Boolean.valueOf(result);
  }
}
