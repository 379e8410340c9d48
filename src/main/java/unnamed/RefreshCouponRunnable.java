/*
 * Runnable that reloads the coupon list by calling MyCouponActivity.loadCoupons on whichever
 * thread runs it.
 */
package unnamed;

import welvavan.com.client3499656.MyCouponActivity;

public final class RefreshCouponRunnable implements Runnable
{
	private MyCouponActivity activity;
	
	public RefreshCouponRunnable(MyCouponActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		MyCouponActivity.loadCoupons(activity);
	}
}
