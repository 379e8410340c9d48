/*
 * Applies a finished page load to the my-orders screen. It hides the loading view and appends the
 * loaded orders to the view's order list. For pages above 1 it points the existing adapter at that
 * list and refreshes it; on page 1 it builds a new MyOrderAdapter and sets it on the list view. It
 * always ends by clearing the loading flag, and because it touches views it has to run on the UI
 * thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdateRunnable implements Runnable {
	private WeShopMyOrderView view;
	
	public OrderListUpdateRunnable(WeShopMyOrderView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
		// An empty page leaves the list and adapter as they are, but the loading flag is still
		// cleared below.
		if (WeShopMyOrderView.getLoadResult(view).orders.size() > 0) {
			for(OrderInfo order : (ArrayList<OrderInfo>) WeShopMyOrderView.getLoadResult(view).orders){
				WeShopMyOrderView.getOrderList(view).add(order);
			}
			// Page 1 is also where OrderResultListener restarts after clearing the list, so a
			// fresh adapter is attached there instead of reusing the old one.
			if (WeShopMyOrderView.getPage(view) > 1) {
				WeShopMyOrderView.getAdapter(view).orders = WeShopMyOrderView
						.getOrderList(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView
						.setAdapter(view,
								new MyOrderAdapter(view, WeShopMyOrderView
										.getActivity(view),
										WeShopMyOrderView.getListModel(view),
										WeShopMyOrderView.getOrderList(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view, false);
	}
}
