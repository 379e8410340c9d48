/*
 * Dialog button handler that closes the dialog it is attached to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopLogisticView;

public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopLogisticView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
