/*
 * Receives what==1 from the accept and reject runnables and refreshes the coupon list. It handles
 * messages on the looper of the thread that constructed it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponHandler extends Handler
{
	private MyCouponActivity activity;
	
	public CouponHandler(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what==1)
		{
			MyCouponActivity.refreshList(activity);
		}
		super.handleMessage(msg);
	}
}
