/*
 * Rejects one coupon on a background thread. It calls the reject endpoint with the coupon's log
 * id, and on a successful status it sends message 1 so CouponHandler refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import welvavan.com.client3499656.MyCouponActivity;

public final class RejectCouponRunnable implements Runnable
{
	private MyCouponActivity activity;
	private int couponId;
	
	public RejectCouponRunnable(MyCouponActivity activity, int couponId)
	{
		this.activity = activity;
		this.couponId = couponId;
	}
	
	public final void run()
	{
		try
		{
			// 发送拒绝优惠券的HTTP请求
			Context context = MyCouponActivity.getContext(activity);
			String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + couponId + ApiConfig.getCommonParams(context);
			// Only the StatusInfo object is read. Any request or parse failure is printed, and the
			// list stays as it was.
			ActionResult result = new ActionResult(HttpClientUtil.request(context, url, 0, true, false).getObject("StatusInfo"));

			// 获取服务端返回结果
			if(result.success)
			{
				Message msg = new Message();
				msg.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(msg);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
