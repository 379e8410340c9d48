/*
 * Switches the main activity between its web view and its page list. The state string "hide" shows
 * the list and hides the web view, and any other value does the opposite.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.main;

public final class ToggleViewRunnable implements Runnable {
	private main activity;
	private Object state;
	public ToggleViewRunnable(main activity, Object state) {
		this.activity = activity;
		this.state = state;
	}
	public final void run() {
		
		// state must be non-null because toString is called on it, and the match is
		// case-sensitive.
		if( "hide".equals(state.toString()) ) {
			//hide webview
			activity.findViewById(R.id.PageWebview).setVisibility(View.GONE);
			//show page list
			activity.findViewById(R.id.PageList).setVisibility(View.VISIBLE);
		} else {
			//show webview
			activity.findViewById(R.id.PageWebview).setVisibility(View.VISIBLE);
			//hide page list
			activity.findViewById(R.id.PageList).setVisibility(View.GONE);
		}
	}
}
