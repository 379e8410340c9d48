/*
 * Submit button on the cart view. It dispatches the cart order's submitAction directly, without
 * the address check or loading dialog that CheckoutClickListener uses.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	
	private WeShopOrderCartView view;
	
	public OrderSubmitClickListener(WeShopOrderCartView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View button) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getOrder(view).submitAction, null);
	}

}
