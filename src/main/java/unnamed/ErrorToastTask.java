/*
 * Shows a long toast on the inner web view's activity, made of the network error text followed by
 * the given message.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import welvavan.com.client3499656.R;

final class ErrorToastTask implements Runnable {
	private InnerWebViewClient owner;
	private String message;
	
	/**
	 * It is posted through the view's handler, so the toast is built on that handler's thread.
	 */
	ErrorToastTask(InnerWebViewClient owner, String message) { 
		this.owner = owner;
		this.message = message;
	}
	@Override
	@TargetApi(8)
	public final void run() {
		Toast.makeText(owner.innerView.context,
				owner.innerView.context.getString(R.string.neterror) + ": "
						+ message, Toast.LENGTH_LONG).show();
	}
}
