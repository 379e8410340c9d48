/*
 * Button handler that only closes its dialog; the activity passed in is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import welvavan.com.client3499656.MyCouponActivity;

public final class DismissListener implements View.OnClickListener
{
	private Dialog dialog;
	
	public DismissListener(MyCouponActivity activity, Dialog dialog)
	{
		this.dialog = dialog;
	}
	
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
