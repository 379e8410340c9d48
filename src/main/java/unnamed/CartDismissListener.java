/*
 * Dialog button listener that only dismisses the dialog; the cart view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CartDismissListener implements DialogInterface.OnClickListener {
    public CartDismissListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
