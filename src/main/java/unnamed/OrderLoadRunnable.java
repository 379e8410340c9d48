package unnamed;

import welvavan.com.client3499656.view.WeShopMyOrderView;

public final class OrderLoadRunnable implements Runnable {
	final WeShopMyOrderView view;
	
	public OrderLoadRunnable(WeShopMyOrderView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(view, true);
		try {
			WeShopMyOrderView.setLoadResult(view, LogUtil.loadOrders(WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getActivity(view).action.url, 20, WeShopMyOrderView.getPage(view)));
			// On a failed status the loading flag is cleared and the server message is shown. On
			// success, refreshOrders takes over the loading flag.
			if (!WeShopMyOrderView.getLoadResult(view).status.success) {
				WeShopMyOrderView.setLoading(view, false);
				WeShopMyOrderView.getHandler(view).post(new OrderLoadFailRunnable(this));
				return;
			}
			WeShopMyOrderView.refreshOrders(view);
		} catch (Exception e) {
			e.printStackTrace();
			// Clears the loading flag so scrolling can retry after an exception.
			WeShopMyOrderView.setLoading(view, false);
			WeShopMyOrderView.getHandler(view).post(new OrderLoadErrorRunnable(this, e));
		}
	}
}
