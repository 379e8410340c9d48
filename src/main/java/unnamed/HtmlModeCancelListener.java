/*
 * Cancel button of the exit prompt shown from the floating back button: it records RESULT_CANCELED
 * and leaves the activity running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlModeCancelListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeTouchListener parent;

  HtmlModeCancelListener(HtmlModeTouchListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.owner.parent.activity.setResult(Activity.RESULT_CANCELED);
  }
}
