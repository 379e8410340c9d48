/*
 * Runnable that clears the application's back-pressed flag by calling MyApplication.setBackPressed
 * with false.
 */
package unnamed;

import welvavan.com.client3499656.MyApplication;

// 重置应用标志位的任务
public final class ResetFlagRunnable implements Runnable
{
	private MyApplication app;
	
	public ResetFlagRunnable(MyApplication app)
	{
		this.app = app;
	}
	
	public final void run()
	{
		MyApplication.setBackPressed(app, false);
	}

}
