/*
 * Dialog button listener for the evaluation screen that dismisses the dialog; its constructor
 * ignores the view.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopEvaluationView;

public final class DismissDialogListener3
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener3(WeShopEvaluationView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
