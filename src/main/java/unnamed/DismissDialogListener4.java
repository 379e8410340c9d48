/*
 * Dialog button handler for the latest-messages list view: a click dismisses the dialog, and the
 * view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

/**
 *  对话框点击消失监听事件
 */
public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public DismissDialogListener4(WeShopMessageLastListView view){}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}
}
