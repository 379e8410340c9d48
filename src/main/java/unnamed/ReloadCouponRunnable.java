/*
 * Runnable that reloads the coupon list through MyCouponActivity.loadCoupons on the thread that
 * runs it.
 */
package unnamed;

import welvavan.com.client3499656.MyCouponActivity;

public final class ReloadCouponRunnable implements Runnable
{
	private MyCouponActivity activity;
	
	public ReloadCouponRunnable(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		MyCouponActivity.loadCoupons(activity);
	}
}
