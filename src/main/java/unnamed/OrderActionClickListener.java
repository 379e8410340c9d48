/*
 * Click handler for the first action button of a my-orders row. It appends any missing itemid, OID
 * and toUID parameters to the first action item's URL, taken from the order's first item and its
 * seller. It then dispatches the item right away, without a confirmation dialog.
 */
package unnamed;

import android.view.View;

final class OrderActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private OrderInfo order;

	OrderActionClickListener(MyOrderAdapter adapter,
			OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		// A key counts as present if its text occurs anywhere in the URL. The URL is rewritten on
		// the order's own ActionItem, so later clicks find the keys and add nothing.
		if (((ActionItem) order.actionItems.get(0)).url
				.indexOf("itemid") < 0) {
			((ActionItem) order.actionItems
					.get(0)).url = ((ActionItem) order.actionItems
					.get(0)).url
					+ "&itemid="
					+ ((OrderItemInfo) order.orderItems.get(0)).itemId;
		}
		if (((ActionItem) order.actionItems.get(0)).url
				.indexOf("OID") < 0) {
			((ActionItem) order.actionItems
					.get(0)).url = ((ActionItem) order.actionItems
					.get(0)).url
					+ "&OID="
					+ ((OrderItemInfo) order.orderItems.get(0)).orderId;
		}
		if (((ActionItem) order.actionItems.get(0)).url
				.indexOf("toUID") < 0) {
			((ActionItem) order.actionItems
					.get(0)).url = ((ActionItem) order.actionItems
					.get(0)).url
					+ "&toUID=" + order.sellerUid;
		}
		ActionDispatcher.dispatch(adapter.activity, (ActionItem) order.actionItems
				.get(0), null);
	}
}
