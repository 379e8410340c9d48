/*
 * Opens a tapped coupon's action through ActionDispatcher. Row positions sit one above coupon
 * indices, so position 3 reads coupons.get(2). A coupon with a null action does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener
{
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		if(((CouponItem) MyCouponActivity.getCoupons(activity).get(position-1)).action!=null)
			ActionDispatcher.dispatch(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity.getCoupons(activity).get(position-1)).action, null);
	}
}
