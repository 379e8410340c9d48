/*
 * Dialog button handler whose click does nothing; the login view passed to its constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopLoginView;

public final class EmptyDialogClickListener2
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener2(WeShopLoginView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
