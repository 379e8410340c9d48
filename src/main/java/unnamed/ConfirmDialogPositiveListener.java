package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 确认对话框监听事件 */
final class ConfirmDialogPositiveListener implements
		DialogInterface.OnClickListener {
	private ConfirmDialogClickListener confirmDialog;

	ConfirmDialogPositiveListener(ConfirmDialogClickListener confirmDialogInPrivate){
		this.confirmDialog = confirmDialogInPrivate;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Parameters are appended only when absent, so repeated confirms keep the URL stable.
		if (((ActionItem) confirmDialog.order.actionItems.get(1)).url
				.indexOf("itemid") < 0) {
			((ActionItem) confirmDialog.order.actionItems
					.get(1)).url = ((ActionItem) confirmDialog.order.actionItems
					.get(1)).url
					+ "&itemid="
					+ ((OrderItemInfo) confirmDialog.order.orderItems.get(0)).itemId;
		}
		if (((ActionItem) confirmDialog.order.actionItems.get(1)).url.indexOf("OID") < 0) {
			((ActionItem) confirmDialog.order.actionItems
					.get(1)).url = ((ActionItem) confirmDialog.order.actionItems
					.get(1)).url
					+ "&OID="
					+ ((OrderItemInfo) confirmDialog.order.orderItems.get(0)).orderId;
		}
		if (((ActionItem) confirmDialog.order.actionItems.get(1)).url
				.indexOf("toUID") < 0) {
			((ActionItem) confirmDialog.order.actionItems
					.get(1)).url = ((ActionItem) confirmDialog.order.actionItems
					.get(1)).url
					+ "&toUID="
					+ confirmDialog.order.sellerUid;
		}
		((ActionItem) confirmDialog.order.actionItems.get(1)).confirmed = true;
		ActionDispatcher.dispatchWithParams(confirmDialog.adapter.activity,
				(ActionItem) confirmDialog.order.actionItems.get(1),
				WeShopMyOrderView.getExtraParams(confirmDialog.adapter.view),
				null, null);
	}
}
