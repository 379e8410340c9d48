/*
 * Registers the push token with the server when needed, then starts the background service that
 * matches the configured push mode. The shared-preference values haveSend and TSID record which
 * token the server last accepted, and main.pushToken is checked against them so that each token
 * value is sent once. Any exception resets both values, so the next run sends again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import welvavan.com.client3499656.CheckNewService;
import welvavan.com.client3499656.main;

public final class TokenServiceRunnable implements Runnable {
	
	private Context context;
	public TokenServiceRunnable(Context context) {
		this.context = context;
	}
	public final void run() {
		try {
			LogUtil.log("mSPUtil.getBoolean(haveSend) = "+main.getSpUtil().getBoolean("haveSend"));
			LogUtil.log("mSPUtil.getString(TSID) = "+main.getSpUtil().getString("TSID"));
			LogUtil.log("TSID = "+main.pushToken);
			// Sending is needed when nothing has been sent yet or when the stored token differs
			// from the current one.
			if(!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.pushToken)){
				// Only socket mode binds the token with the server.
				if(context.getString(R.string.push_mode).equals("socket")){
					LogUtil.log("sendToken");
					// The URL is the base URL plus the bind path, with the token and the common
					// query parameters appended.
					String url= ApiConfig.getBaseUrl(context, "")+"/apns/Bind."+ApiConfig.extension+"?TOKEN="+main.pushToken+ApiConfig.getCommonParams(context);
			        if (new LoginResponse(HttpClientUtil.request(context, url, 0, false, true)).result.success) {
					// The token is marked as sent once the server has taken it.
					main.getSpUtil().putString("TSID",main.pushToken);
					main.getSpUtil().putBoolean("haveSend",true);
					LogUtil.log("saveToken");
					}
				}
			}
			LogUtil.log("startService");
			// http mode starts CheckNewService and socket mode starts the socket push service,
			// each only if it is not already running; other modes start neither.
			if(context.getString(R.string.push_mode).equals("http")&&!main.isServiceRunning(context,"welvavan.com.client3499656.CheckNewService"))
				context.startService(new Intent(context, CheckNewService.class));
			if(context.getString(R.string.push_mode).equals("socket")&&!main.isServiceRunning(context,"cn.zhui.push.TuisongService"))
				context.startService(new Intent(context, TuisongService.class));
			LogUtil.log("startServiceOK");
		} catch (Exception e) {
			// The flags are cleared so that the token is sent again on the next run.
			e.printStackTrace();
			main.getSpUtil().putString("TSID","");
			main.getSpUtil().putBoolean("haveSend",false);
		}
	}
}
