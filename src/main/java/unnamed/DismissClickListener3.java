/*
 * Dismisses the dialog on any button press; the which argument is ignored, so one instance fits
 * any button.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class DismissClickListener3 implements android.content.DialogInterface.OnClickListener
{
    public DismissClickListener3(WeShopAroundView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
