/*
 * Second click handler on the my-orders screen that returns to the main activity. It clears
 * activities above an existing main instance and reuses that instance through CLEAR_TOP and
 * SINGLE_TOP.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.main;
import welvavan.com.client3499656.view.WeShopMyOrderView;

public final class MainPageClickListener implements View.OnClickListener {
	
	private WeShopMyOrderView view;
	
	public MainPageClickListener(WeShopMyOrderView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View button) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
		// setFlags must come before addFlags, because it overwrites all flags set earlier.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(intent);
	}
}
