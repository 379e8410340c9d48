/*
 * OK button of that exit prompt: it sets RESULT_OK, calls the application's exitAll, and then ends
 * the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import welvavan.com.client3499656.MyApplication;

final class HtmlModeConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeTouchListener parent;

  HtmlModeConfirmListener(HtmlModeTouchListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.owner.parent.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    System.exit(0);
  }
}
