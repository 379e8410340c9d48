/*
 * Loads the HTML built by the view into its WebView, with network image loading blocked before the
 * data is set.
 */
package unnamed;

import welvavan.com.client3499656.view.ContentShowView;

public final class HtmlLoader2 implements Runnable
{
	private ContentShowView view;
	public HtmlLoader2(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			// Set first so the page being loaded does not fetch remote images.
			view.webView.getSettings().setBlockNetworkImage(true);
			LogUtil.log("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(), "text/html", "utf-8", "");
			LogUtil.log("ZhuiDebug", "StartLoadData");
		}
		catch (Exception ex)
		{

		}
	}
}
