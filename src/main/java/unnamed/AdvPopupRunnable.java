/*
 * Decides whether to show the advertising popup, waits until the popup is ready, then hands web
 * page setup to the UI thread. It blocks on the shared popup latch, so it must run off the UI
 * thread. The popup is shown by posting ShowPopupRunnable. WebSetupRunnable is posted last,
 * outside the try, so it still runs after an exception such as a bad stored date.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import welvavan.com.client3499656.HtmlModeActivity;
import welvavan.com.client3499656.R;

import java.text.SimpleDateFormat;
import java.util.Date;

// 加载图标和显示弹窗
public final class AdvPopupRunnable implements Runnable
{
	final HtmlModeActivity activity;
	
	public AdvPopupRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		
		SharedPreferences settings = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		HtmlModeActivity.setPrefs(activity, new PrefsHelper(settings));

		try
		{
			if(activity.popupConfig!=null)
			{
				// 绑定弹窗的触摸关闭操作
				if(activity.popupConfig.closeOnTouch)
					HtmlModeActivity.getPopupView(activity).setOnTouchListener(new PopupTouchListener(this));
				// 如果距上次弹窗已超过间隔时间
				String lastPopupDate = HtmlModeActivity.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
				Date lastDate = formatter.parse(lastPopupDate);
				// The next allowed time is the last shown time plus the interval. For example, a
				// last time of 10:00:00 with 30 minutes gives 10:30:00, and only a current time
				// after that loads the popup. The 1900 default lets a first run pass.
				lastDate.setTime(lastDate.getTime() + activity.popupConfig.intervalMinutes*1000*60);
				if(lastDate.before(curDate))
				{
					switch(activity.popupConfig.fileType)
					{
					case 0:
					case 1:
						// File types 0 and 1 start an image load into the popup view. This branch
						// does not count the latch down itself, so the await below returns only
						// once something else releases it.
						IconLoadTask task = new IconLoadTask(activity, activity,
																	(ImageView)activity.findViewById(R.id.ivPopupImg), activity.popupConfig.link);
						task.execute(new String[] {activity.popupConfig.imageUrl});
						break;
					default:
						HtmlModeActivity.getPopupLatch().countDown();
					}
				}
				else
					HtmlModeActivity.getPopupLatch().countDown();
			}
			else
				HtmlModeActivity.getPopupLatch().countDown();
			// 等待回调初始化完毕
			HtmlModeActivity.getPopupLatch().await();
			// 如果确认要显示弹窗，显示弹窗并更新上次显示时间
			if(HtmlModeActivity.shouldShowPopup(activity))
			{
				activity.handler.post(new ShowPopupRunnable(this));
				// The date is stored only when the popup is actually posted, so a skipped popup
				// does not restart the interval.
				HtmlModeActivity.getPrefs(activity).putString("LastAdvPopupDate", formatter.format(curDate));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		activity.handler.post(new WebSetupRunnable(this));
	}

}
