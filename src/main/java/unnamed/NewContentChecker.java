/*
 * Background thread that asks the server for content newer than the stored lastID and posts a
 * status bar notification when there is any. It reads the vibrate setting and lastID from shared
 * preferences and saves the returned lastID back. It adds the new count to the receiver's static
 * total and builds a notification whose tap opens AlarmAlert with the new content details. Any
 * failure is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import welvavan.com.client3499656.AlarmAlert;
import welvavan.com.client3499656.CheckAlarmReceiver;
import welvavan.com.client3499656.R;

// 单独的新内容检查线程
public final class NewContentChecker extends Thread
{
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentChecker(CheckAlarmReceiver receiver,Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}
	
	public final void run()
	{
		try
		{
			LogUtil.log("CheckNewService", "Checking new content...");
			SharedPreferences prefs = context.getSharedPreferences("welvavan.com.client3499656_preferences", Context.MODE_PRIVATE);
			// 获得用户设置
			boolean useVibrate = prefs.getBoolean("vibrate", false);
			// The default of "0" is sent when no earlier check has stored an id.
			String lastID = prefs.getString("lastID", "0");
			// 发起服务端检查请求
			String url = ApiConfig.getBaseUrl(context, "") + "/content/NewCheck." + ApiConfig.extension + "?ZID=0" + "&LastID=" + lastID + ApiConfig.getCommonParams(context);
			NewCheckResult result = new NewCheckResult(HttpClientUtil.request(context, url, 0, false, true));
		
			ContentInfo info = new ContentInfo();
			info.newContent = result.content;
			// Long.parseLong throws on a non-numeric lastId, such as an empty one. That ends the
			// run in the catch before any preference or notification change.
			info.newLastId = Long.parseLong(result.lastId);
			info.zhuiType = result.zhuiType;
			info.zhuiId = result.zhuiId;
			
			LogUtil.log("CheckNewService", "OK,LastID:" + result.lastId + ",newCount:" + result.newCount);

			// 处理服务端返回的结果
			if(result.result.success)
			{
				// A returned id of "0" or empty is not saved, so the next check sends the previous
				// one again.
				if(!result.lastId.equals( "0") && !result.lastId.equals( ""))
				{
					lastID = result.lastId;
					// 以下用来设置应用参数
					SharedPreferences.Editor editor = prefs.edit();
					// 设置LastID为服务端返回的值
					editor.putString("lastID", lastID);
					editor.commit();
				}

				int newCount = result.newCount;
				LogUtil.log("CheckNewService","OK,LastID:" + lastID + ",newCount:" + newCount);
				// 如果确实新内容超过0，设置通知操作
				if (newCount!=0)
				{
					// 总计新内容
					CheckAlarmReceiver.totalNewCount = CheckAlarmReceiver.totalNewCount + newCount;
					// 通知栏提示文字
					String tickerContent = context.getString(R.string.zhuixinfan);
					// 时间
					long when = System.currentTimeMillis();
					// 通知标题
					String notifyTo = context.getString(R.string.app_name) + context.getString(R.string.zhuixinfan) + context.getString(R.string.del);
					// 通知内容
					String description = result.content;
					// 点击通知后打开AlarmAlert
					Intent alertIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", info.scid);
					bundle.putInt("SoftID", info.softId);
					bundle.putLong("NewLastID", info.newLastId);
					bundle.putString("NewContent", info.newContent);
					bundle.putInt("ZhuiType", info.zhuiType);
					bundle.putInt("ZhuiID", info.zhuiId);
					alertIntent.putExtras(bundle);
					PendingIntent appIntent = PendingIntent.getActivity(context, 0, alertIntent, 0);
					// 创建新的通知
					Notification notification = new Notification(R.drawable.ic_launcher, tickerContent, when);
					// Sound is always on and vibration is added only when the user enabled it.
					// Auto cancel removes the notification once it is tapped.
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (useVibrate)
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(context, notifyTo, description, appIntent);
					// 发出通知
					LogUtil.log("CheckNewService", "Ready notify:" + newCount);
					// Id 1 is reused, so a new notification replaces the previous one instead of
					// stacking.
					receiver.notificationManager.notify(1, notification);
				}
			}
		} catch(Exception e)
		{
			LogUtil.log("CheckNewService", "error2:" + e.getMessage());
		}
	}

}
