package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import welvavan.com.client3499656.CheckNewService;
import welvavan.com.client3499656.main;

/**
 * Binds the push token to the server once per token, then starts the push service for the
 * configured mode.
 */
public final class TokenServiceRunnable implements Runnable {
	
	private Context mActivity;
	public TokenServiceRunnable(Context activity) {
		this.mActivity = activity;
	}
	public final void run() {
		try {
			LogUtil.log("mSPUtil.getBoolean(haveSend) = "+main.getSpUtil().getBoolean("haveSend"));
			LogUtil.log("mSPUtil.getString(TSID) = "+main.getSpUtil().getString("TSID"));
			LogUtil.log("TSID = "+main.pushToken);
			// Binds again when nothing was sent yet or when the stored token differs from the
			// current one.
			if(!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.pushToken)){
				if(mActivity.getString(R.string.push_mode).equals("socket")){
					LogUtil.log("sendToken");
					Context context = mActivity;
					String token = main.pushToken;
					String url= ApiConfig.getBaseUrl(context, "")+"/apns/Bind."+ApiConfig.extension+"?TOKEN="+token+ApiConfig.getCommonParams(context);
			        if (new LoginResponse(HttpClientUtil.request(context, url, 0, false, true)).result.success) {
					// The token is marked as sent once the server has taken it.
					main.getSpUtil().putString("TSID",main.pushToken);
					main.getSpUtil().putBoolean("haveSend",true);
					LogUtil.log("saveToken");
					}
				}
			}
			LogUtil.log("startService");
			// The mode string selects the service: http starts the check service, socket the push
			// service, each only when not already running.
			if(mActivity.getString(R.string.push_mode).equals("http")&&!main.isServiceRunning(mActivity,"welvavan.com.client3499656.CheckNewService"))
				mActivity.startService(new Intent(mActivity, CheckNewService.class));
			if(mActivity.getString(R.string.push_mode).equals("socket")&&!main.isServiceRunning(mActivity,"cn.zhui.push.TuisongService"))
				mActivity.startService(new Intent(mActivity, TuisongService.class));
			LogUtil.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			main.getSpUtil().putString("TSID","");
			main.getSpUtil().putBoolean("haveSend",false);
		}
	}
}
