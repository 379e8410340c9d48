/*
 * Row tap in the my-orders list. It dispatches the order's showDetails action, first copying the
 * FilterType value from the current activity action's URL.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private OrderInfo order;

	OrderItemClickListener(MyOrderAdapter adapter,
			OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = order.showDetails;
		// item is the same object as order.showDetails, so the new URL is written back onto the
		// order. "FilterType=" is 11 characters, so for "x=1&FilterType=2&y=3" substring(pos + 11,
		// pos + 12) takes "2". Only one character is ever copied.
		int pos = adapter.activity.action.url.indexOf("FilterType=");
		if (pos >= 0) {
			item.url = order.showDetails.url
					+ "&FilterType="
					+ adapter.activity.action.url
							.substring(pos + 11, pos + 12);
		}
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
