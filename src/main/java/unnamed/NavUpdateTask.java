/*
 * Runs after a page finishes; it sets the forward button's icon and puts the page title into the
 * activity header.
 */
package unnamed;

import welvavan.com.client3499656.R;

final class NavUpdateTask implements Runnable {
	private InnerWebViewClient owner;
	
	NavUpdateTask(InnerWebViewClient owner) { 
		this.owner = owner;
	}
	@Override
	public final void run() {
		// Forward shows as active when the forward stack holds more than one entry or when the web
		// view itself can go forward.
		if (this.owner.innerView.historyforward.size() > 1
				|| this.owner.innerView.webView.canGoForward()) {
			this.owner.innerView.forward.setImageResource(R.drawable.ic_forward_active);
		} else {
			this.owner.innerView.forward.setImageResource(R.drawable.ic_forward_grey);
		}

		this.owner.innerView.context.setHeader(this.owner.innerView.OrgTitle, null);
	}
}
