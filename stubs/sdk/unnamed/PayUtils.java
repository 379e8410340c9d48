// Stand-in for the bank card pay plugin (channel 2), which can't be had here: it pays nothing. It
// starts its screen (PayPluginActivity) for the order, which answers the activity that started it
// as the plugin does, with "pay_result" in the result's data: "fail" (not paid), unless a test's
// own call to answerNext sets the next answer.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class PayUtils
{
  /** The request code of the plugin's screen. */
  public static final int REQUEST_CODE = 10;
  private static String nextAnswer;

  /** For tests only: the plugin's next answer ("success" paid, "fail", "cancel"). */
  public static void answerNext(String answer)
  {
    nextAnswer = answer;
  }

  /** Starts the plugin for order orderId in mode; 0 when it started. */
  public static int queryPay(Activity activity, String a, String b, String orderId, String mode)
  {
    if (orderId == null || orderId.length() == 0)
      return -1;
    String answer = (nextAnswer == null) ? "fail" : nextAnswer;
    nextAnswer = null;
    activity.startActivityForResult(new Intent(activity, PayPluginActivity.class).putExtra("pay_result", answer), REQUEST_CODE);
    return 0;
  }

  /** Tries the plugin again after it failed to start. */
  public static void retryPay(Activity activity)
  {
  }
}
