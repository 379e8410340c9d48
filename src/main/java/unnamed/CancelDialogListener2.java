/*
 * Negative button of the order confirmation dialog: a click dismisses the dialog, and the
 * constructor argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** 取消对话框监听事件 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	CancelDialogListener2(ConfirmDialogClickListener listener){
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
