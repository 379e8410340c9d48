/*
 * Handler on the order detail page that clears the confirmed flag on the order's second action
 * item and then dispatches it, so this dispatch goes out unconfirmed.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderDetailPage;

public final class OrderDetailClickListener2 implements View.OnClickListener {
	
	private WeShopOrderDetailPage page;
	
	public OrderDetailClickListener2(WeShopOrderDetailPage page){
		this.page = page;
	}

	@Override
	public final void onClick(View button) {
		((ActionItem)WeShopOrderDetailPage.getOrderInfo(page).actionItems.get(1)).confirmed= false;
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), (ActionItem)WeShopOrderDetailPage.getOrderInfo(page).actionItems.get(1),null);
	}

}
