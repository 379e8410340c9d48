/*
 * Shows a long toast on the detail view's activity, made of the network error text followed by the
 * message passed in from ShopWebViewClient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundDetailView;

final class ShopErrorToastTask implements Runnable {

	private ShopWebViewClient client;
	private String message;

	/**
	 * The client is kept only as a way to reach its detail view.
	 */
	ShopErrorToastTask(ShopWebViewClient client, String message) { 

		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(8)
	public final void run() {

		Toast.makeText(WeShopAroundDetailView.getActivity(this.client.view),
				WeShopAroundDetailView.getActivity(this.client.view).getString(R.string.neterror) + ": "
						+ message, Toast.LENGTH_LONG).show();
	}
}
