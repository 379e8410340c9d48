/*
 * OK button of the exit prompt: it sets RESULT_OK, calls the application's exitAll, then ends the
 * whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import welvavan.com.client3499656.MyApplication;

final class BackConfirmListener
  implements DialogInterface.OnClickListener
{
  private BackButtonListener parent;

  BackConfirmListener(BackButtonListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.owner.parent.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    // System.exit comes last, so the result and exitAll run before the process stops.
    System.exit(0);
  }
}
