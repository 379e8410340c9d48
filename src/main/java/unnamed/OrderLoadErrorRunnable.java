/*
 * Posted to the my-orders view's handler by OrderLoadRunnable when loading throws. It shows the
 * exception's message, which can be null, through the view's showLoadMessage.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 加载出错 */
final class OrderLoadErrorRunnable implements Runnable {
	
	private OrderLoadRunnable owner;
	private Exception error;

	OrderLoadErrorRunnable(OrderLoadRunnable owner, Exception error){
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showLoadMessage(owner.view, WeShopMyOrderView.getActivity(owner.view),
				error.getMessage());
	}
}
