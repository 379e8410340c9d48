/*
 * Checkout button on the cart view. If the view's order has a shipping address, it shows the
 * loading dialog and posts a SubmitOrderRunnable to the view's handler. Otherwise it shows a toast
 * asking for the address and submits nothing.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderCartView;

/** 点击结算 */
public final class CheckoutClickListener implements View.OnClickListener {

	final WeShopOrderCartView view;
	
	public CheckoutClickListener(WeShopOrderCartView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View button) {
		if (WeShopOrderCartView.getOrder(view).address != null) {
			WeShopOrderCartView.getLoadingDialog(view).show();
			// Submission starts when the handler runs this runnable, after the dialog has been
			// shown. SubmitOrderRunnable then moves the work onto its own thread.
			WeShopOrderCartView.getHandler(view).post(new SubmitOrderRunnable(this));
		} else {
			WeShopOrderCartView.showToast(view, WeShopOrderCartView.getActivity(view), "请填写收货地址！");
		}
	}
}
