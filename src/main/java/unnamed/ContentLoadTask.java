/*
 * Loads a content page for ContentShowView in the background. It reads the display preferences and
 * fetches the page. Success posts a UI update, an unsuccessful result shows the action dialog, and
 * an exception posts an error dialog.
 */
package unnamed;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentLoadTask implements Runnable
{
	final ContentShowView view;

	public ContentLoadTask(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			// The loading flag makes runs that start while another is in progress do nothing.
			if (!view.loading)
			{
				LogUtil.log("ZhuiDebug", "screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Page 1 starts a new buffer; later pages keep the existing one.
				if (view.CurrentPage == 1)
					view.webcontent = new StringBuilder();
				int noOptimize = view.prefs.getInt("NoOptimize", 0);
				view.NightMode = view.prefs.getBoolean("NightMode", false);
				view.contentshowInfo = LogUtil.loadContentInfo(view.context, view.ai.type, view.ai.id, view.url, view.ai.extra, view.CurrentPage, noOptimize, view.NavID, view.Refresh, view.screenwidth, view.ai, (view.Refresh == "1"));
				// Reset so that only the first load after a refresh request carries the refresh
				// flag.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				LogUtil.log("ZhuiDebug", "EndLoadingHtml");
				if (view.contentshowInfo.actionResult.success)
				{
					view.mHandler.post(new UpdateUiTask(this));
					view.loading = false;
				}
				else
				{
					view.progressDialog.dismiss();
					// Cleared so that Retry in the dialog can load again.
					view.loading = false;
					view.GetActionDialog(view.context, view.contentshowInfo.actionResult);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Cleared so that Retry in the error dialog can load again.
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ErrorDialogTask4(this, ex));
		}
	}
}
