/*
 * Posted to the view's handler by HtmlLoader when a detail load returns an unsuccessful status. It
 * runs there and passes that ActionResult to showSelectionDialog.
 */
package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class HtmlPostResult implements Runnable {
	
    private HtmlLoader loader;
    
	private ActionResult result;
	
	HtmlPostResult(final HtmlLoader loader, final ActionResult result)
	{
		this.loader = loader;
		this.result = result;
	}

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.view.showSelectionDialog(WeiboDetailPageView.getActivity(this.loader.view), this.result);
    }
}
