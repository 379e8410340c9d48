/*
 * Close button handler for the cart load error dialog; it only dismisses the dialog and does not
 * use the task it is given.
 */
package unnamed;

import android.content.DialogInterface;

final class CartErrorDialogListener
  implements DialogInterface.OnClickListener
{
  CartErrorDialogListener(CartLoadTask task)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
