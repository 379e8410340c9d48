/*
 * Cancel button of the exit prompt: it records RESULT_CANCELED on the activity and leaves it
 * running, and the dialog closes after the click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackCancelListener
  implements DialogInterface.OnClickListener
{
  private BackButtonListener parent;

  BackCancelListener(BackButtonListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.owner.parent.activity.setResult(Activity.RESULT_CANCELED);
  }
}
