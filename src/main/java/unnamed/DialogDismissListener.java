/*
 * Dialog button handler that only dismisses the dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopCartView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopCartView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
