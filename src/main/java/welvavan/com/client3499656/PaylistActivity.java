/*
 * Fetches the pay information for the ActionItem passed in the Intent on a background thread, then
 * posts to the handler a step that lists one PayChannel per type in the reply. The request URL is
 * made from ApiConfig's base address, the item's actionId and sourceId, and the common parameters,
 * and the reply is parsed into a PayInfo. The channel rows, the PayResultHandler and the dialog
 * listeners work through the public payChannels and request fields and the static accessors.
 * onActivityResult reads another screen's "pay_result" extra and shows either a dialog whose
 * button goes to PayDismissListener or a failure toast.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.HttpClientUtil;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayDismissListener;
import unnamed.PayInfo;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays for orders (type 8003; the item names them: ActionID, SourceID): lists the pay channels the
 * server offers for them; paid, it finishes with the item's UIControl as its result. The bank card
 * plugin's screen answers here.
 */
public class PaylistActivity extends Activity
{
  /**
   * showChannels appends to this list, and nothing in this class clears it.
   */
  public ArrayList payChannels = new ArrayList();
  public ActionItem request;
  private PayResponse payResponse;
  private ProgressDialog progressDialog;
  /**
   * The worker thread posts the channel display to it, and getRequest hands it to other classes.
   */
  private final Handler handler = new PayResultHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pay_list);
    this.request = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    setTitle(this.request.title);
    new Thread()
    {
      public void run()
      {
        try
        {
          // The common parameters are appended straight after SourceID. With actionId 5 and
          // sourceId 9, the path ends in "/pay/PayInfo." plus the extension, then
          // "?ActionID=5&SourceID=9", then those parameters.
          String url = ApiConfig.getBaseUrl(PaylistActivity.this, request.baseUrl) + "/pay/PayInfo." + ApiConfig.extension + "?ActionID=" + request.actionId + "&SourceID=" + request.sourceId + ApiConfig.getCommonParams(PaylistActivity.this);
          // Runs on the worker thread. A network or parse exception is only printed, and the
          // channel list then stays empty.
          final PayInfo info = new PayInfo(HttpClientUtil.request(PaylistActivity.this, url, 0, true, true));
          handler.post(new Runnable()
          {
            public void run()
            {
              showChannels(info);
            }
          });
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }.start();
  }

  /** The channels of the pay types the server lists ("1,2"). */
  private void showChannels(PayInfo info)
  {
    // A failed status shows the server's message in an alert and adds no channels.
    if (!info.statusInfo.success)
    {
      unnamed.LogUtil.showAlert(this, getString(R.string.title_alert), info.statusInfo.message, R.drawable.error);
      return;
    }
    // payTypeList is split on commas and each part is trimmed, so "1, 2" gives types 1 and 2,
    // named by the string resources pay_channel_1 and pay_channel_2, which are looked up by name
    // at run time. A type without such a resource makes getIdentifier return 0 and getString
    // throw; a part that is not a number makes parseInt throw.
    for (String type : info.payTypeList.split(","))
      this.payChannels.add(new PayChannel(this, getString(getResources().getIdentifier("pay_channel_" + type.trim(), "string", getPackageName())), Integer.parseInt(type.trim())));
    ((ListView)findViewById(R.id.pay_list)).setAdapter(new PayChannelAdapter(this, this));
  }

  /** The bank card plugin's answer ("pay_result"): paid, a dialog whose button finishes; else a message. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A result that carries no Intent is ignored.
    if (data == null)
      return;
    // The comparison ignores case, so "SUCCESS" also counts. Any other value, and a missing one
    // (equalsIgnoreCase(null) is false), gives the failure toast.
    if ("success".equalsIgnoreCase(data.getStringExtra("pay_result")))
      new AlertDialog.Builder(this).setTitle(R.string.title_alert).setMessage(R.string.mt_unionpay_success).setCancelable(false).setPositiveButton(R.string.query_confirm, new PayDismissListener(this)).show();
    else
      Toast.makeText(this, R.string.mt_unionpay_fail, Toast.LENGTH_LONG).show();
  }

  /**
   * Does nothing until setProgressDialog has stored a dialog.
   */
  public void dismissProgress()
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
  }

  /** Where the pay service answers (what 1: its reply). */
  public static Handler getRequest(PaylistActivity activity) { return activity.handler; }
  public static PayResponse getPayResponse(PaylistActivity activity) { return activity.payResponse; }

  public static void setPayResponse(PaylistActivity activity, PayResponse response)
  {
    activity.payResponse = response;
  }

  public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
  {
    activity.progressDialog = dialog;
  }

}
