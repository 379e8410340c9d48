// Stand-in for the mobile pay service's client (channel 1), which can't be had here: it pays
// nothing. Its answer says the payment was not made (status 6001) unless a test's own call to
// answerNext sets the status of the next answer.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PayHelper
{
  private static String nextStatus;

  /** For tests only: the status of the next answer (e.g. "9000" paid, "4000" failed). */
  public static void answerNext(String status)
  {
    nextStatus = status;
  }

  /** Starts paying order orderId; the answer comes to handler as message what. */
  public boolean pay(String orderId, Handler handler, int what, Activity activity)
  {
    String status = (nextStatus == null) ? "6001" : nextStatus;
    nextStatus = null;
    handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={order=" + orderId + "}"));
    return true;
  }
}
