package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopEvaluationView;

/**
 * Dialog button listener that only dismisses the dialog; the view passed in is not kept.
 */
public final class DismissDialogListener3
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener3(WeShopEvaluationView paramWeShopEvaluationView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
