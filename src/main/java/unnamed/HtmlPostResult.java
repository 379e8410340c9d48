package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * Passes a failed load status from HtmlLoader to the view on the handler's thread.
 */
final class HtmlPostResult implements Runnable {
	
    private HtmlLoader loader;
    
	private ContentResult result;
	
	HtmlPostResult(final HtmlLoader loader, final ContentResult result)
	{
		this.loader = loader;
		this.result = result;
	}

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.view.postOnHandler(WeiboDetailPageView.getActivity(this.loader.view), this.result);
    }
}
