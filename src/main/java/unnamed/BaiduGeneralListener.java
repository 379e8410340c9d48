/*
 * Receives network and authorization callbacks from the Baidu map SDK, logs each code and shows
 * the network error toast. Both toasts go through the application singleton, so no activity
 * reference is needed.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.R;

// 地图SDK的网络与授权状态监听
public final class BaiduGeneralListener implements MKGeneralListener
{
	// 网络连接出错时的返回代码处理
	public final void onGetNetworkState(int error)
	{
		LogUtil.log("MyGeneralListener",
				"onGetNetworkState error is " + error);
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.networkerror),
				Toast.LENGTH_LONG).show();
	}

	// 授权码出错时的返回代码处理
	public final void onGetPermissionState(int error)
	{
		LogUtil.log("MyGeneralListener",
				"onGetPermissionState error is " + error);
		// Only a code of exactly 0 shows the toast and clears mapAuthorized; every other code is
		// only logged.
		if(error == 0)
		{
			// 标记地图未授权
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.networkerror),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
