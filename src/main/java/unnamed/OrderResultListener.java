/*
 * Reloads the my-orders list from scratch when a launched activity returns result code 60235. It
 * empties the order list, resets to page 1 and starts the view's load task on a new thread. Every
 * other result code, and the request code, is ignored.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 订单结果监听事件 */
public final class OrderResultListener implements ActivityResultListener {
	private WeShopMyOrderView view;
	
	public OrderResultListener(WeShopMyOrderView view){
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrderList(view).clear();
			WeShopMyOrderView.setPage(view, 1);
			new Thread(WeShopMyOrderView.getLoadTask(view)).start();
		}
	}
}
