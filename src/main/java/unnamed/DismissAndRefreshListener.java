/*
 * Button handler that first closes its dialog and then refreshes the coupon list, using the same
 * refreshList call as CouponHandler.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

public final class DismissAndRefreshListener implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;
	
	public DismissAndRefreshListener(MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onClick(View v)
	{
		dialog.dismiss();
		MyCouponActivity.refreshList(activity);
	}
}
