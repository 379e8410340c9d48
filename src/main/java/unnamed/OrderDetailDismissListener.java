/*
 * Dialog button listener for the order detail page that only dismisses the dialog; the page
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
    public OrderDetailDismissListener(WeShopOrderDetailPage page) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
