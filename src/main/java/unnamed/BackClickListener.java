/*
 * Back button handler for the web page. It steps back in the WebView history when possible, and
 * otherwise asks whether to leave the app, routing the answer to ConfirmExitListener or
 * CancelExitListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import welvavan.com.client3499656.R;

final class BackClickListener implements View.OnClickListener
{
	final WebSetupRunnable parent;
	
	BackClickListener(WebSetupRunnable runnable)
	{
		this.parent = runnable;
	}
	
	public final void onClick(View v)
	{
		// 如果可以后退则直接后退
		if(parent.parent.activity.webView.canGoBack())
			parent.parent.activity.webView.goBack();
		else
		{
			// 否则询问是否退出
			new AlertDialog.Builder(parent.parent.activity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.strPrompt)
				.setMessage(R.string.exitprompt)
				.setPositiveButton(R.string.yes, new ConfirmExitListener(this))
				.setNegativeButton(R.string.no, new CancelExitListener(this))
			    .show();
		}
	}

}
