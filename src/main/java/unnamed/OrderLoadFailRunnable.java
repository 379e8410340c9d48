/*
 * Posted by OrderLoadRunnable when the load returns an unsuccessful status. It shows that status
 * message from the load result stored on the view.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 显示加载失败信息 */
final class OrderLoadFailRunnable implements Runnable {
	
	private OrderLoadRunnable owner;

	OrderLoadFailRunnable(OrderLoadRunnable owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showLoadMessage(owner.view, WeShopMyOrderView.getActivity(owner.view),
				WeShopMyOrderView.getLoadResult(owner.view).status.message);
	}
}
