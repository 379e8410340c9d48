/*
 * Dialog button listener that only dismisses the dialog; the view passed to its constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

public final class ConfirmDismissListener
  implements DialogInterface.OnClickListener
{
  public ConfirmDismissListener(WeShopMessageHistroyListView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
