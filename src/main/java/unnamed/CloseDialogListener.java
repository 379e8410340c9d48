/*
 * Finishes the owner's owner's context when the dialog button is pressed; that context must be an
 * Activity or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class CloseDialogListener
  implements DialogInterface.OnClickListener
{
  private DialogHost2 owner;

  CloseDialogListener(DialogHost2 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ((Activity)this.owner.owner.context).finish();
  }
}
