/*
 * Dialog button handler for the my-orders view that only dismisses the dialog; the constructor
 * ignores its view argument.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 对话框消失时监听事件 */
public final class DismissOrderDialogListener implements
		DialogInterface.OnClickListener {
	public DismissOrderDialogListener(WeShopMyOrderView view) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
