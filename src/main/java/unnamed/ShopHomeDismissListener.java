/*
 * Closes the dialog whose button it is attached to; the shop home view passed to the constructor
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopHomeDismissListener
    implements DialogInterface.OnClickListener
{

    public ShopHomeDismissListener(WeShopShopHomeView view)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
