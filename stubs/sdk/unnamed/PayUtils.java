// Stand-in for the bank card pay plugin (channel 2), which can't be had here: it starts for any
// order and never completes a payment.
package unnamed;

import android.app.Activity;

public final class PayUtils
{
  /** Starts the plugin for order orderId in mode; 0 when it started. */
  public static int queryPay(Activity activity, String a, String b, String orderId, String mode)
  {
    return (orderId == null || orderId.length() == 0) ? -1 : 0;
  }

  /** Tries the plugin again after it failed to start. */
  public static void retryPay(Activity activity)
  {
  }
}
