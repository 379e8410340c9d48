/*
 * Runs when the user confirms an order's second action. It completes that action item's URL with
 * the first order item's itemId and orderId and the order's sellerUid. It then marks the item
 * confirmed and dispatches it with the my-orders view's extra parameters.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 确认对话框监听事件 */
final class ConfirmDialogPositiveListener implements
		DialogInterface.OnClickListener {
	private ConfirmDialogClickListener listener;

	ConfirmDialogPositiveListener(ConfirmDialogClickListener listener){
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each parameter is added only when its key text does not already occur anywhere in the
		// URL (case-sensitive). The URL is rewritten on the order's own ActionItem, so a second
		// confirmation appends nothing. Example: "a=1" with itemId 5, orderId 9 and seller 3
		// becomes "a=1&itemid=5&OID=9&toUID=3".
		if (((ActionItem) listener.order.actionItems.get(1)).url
				.indexOf("itemid") < 0) {
			((ActionItem) listener.order.actionItems
					.get(1)).url = ((ActionItem) listener.order.actionItems
					.get(1)).url
					+ "&itemid="
					+ ((OrderItemInfo) listener.order.orderItems.get(0)).itemId;
		}
		if (((ActionItem) listener.order.actionItems.get(1)).url.indexOf("OID") < 0) {
			((ActionItem) listener.order.actionItems
					.get(1)).url = ((ActionItem) listener.order.actionItems
					.get(1)).url
					+ "&OID="
					+ ((OrderItemInfo) listener.order.orderItems.get(0)).orderId;
		}
		if (((ActionItem) listener.order.actionItems.get(1)).url
				.indexOf("toUID") < 0) {
			((ActionItem) listener.order.actionItems
					.get(1)).url = ((ActionItem) listener.order.actionItems
					.get(1)).url
					+ "&toUID="
					+ listener.order.sellerUid;
		}
		((ActionItem) listener.order.actionItems.get(1)).confirmed = true;
		// The confirmed flag is set just above, so the dispatcher receives an item already marked
		// as confirmed. This differs from OrderDetailClickListener2, which clears the flag before
		// dispatching.
		ActionDispatcher.dispatchWithParams(listener.adapter.activity,
				(ActionItem) listener.order.actionItems.get(1),
				WeShopMyOrderView.getExtraParams(listener.adapter.view),
				null, null);
	}
}
