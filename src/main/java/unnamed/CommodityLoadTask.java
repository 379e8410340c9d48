/*
 * Loads a commodity detail page in the background. The loading flag stops overlapping runs. On
 * success the UI is set and the progress dialog closed. An unsuccessful result posts the action
 * dialog to the handler, and an exception posts an error dialog instead.
 */
package unnamed;

import welvavan.com.client3499656.view.CommodityDetailPageView;

public final class CommodityLoadTask implements Runnable
{
	final CommodityDetailPageView view;

	public CommodityLoadTask(CommodityDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// Runs that start while the flag is set do nothing at all.
		if (!CommodityDetailPageView.isLoading(view))
		{
			CommodityDetailPageView.setLoading(view, true);
			LogUtil.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				CommodityDetailPageView.setDetailResult(view, LogUtil.loadContentInfo(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionInfo(view).type, CommodityDetailPageView.getActionInfo(view).id, "", CommodityDetailPageView.getActionInfo(view).extra, 1, 0, "", "", 200, CommodityDetailPageView.getActionInfo(view), true));
				LogUtil.log("ZhuiDebug", "EndLoadingHtml");
				if (CommodityDetailPageView.getDetailResult(view).actionResult.success)
				{
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getDetailResult(view).content);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
				else
				{
					ActionResult result = CommodityDetailPageView.getDetailResult(view).actionResult;
					// Cleared before the dialog is posted, so a later run is not blocked by the
					// guard.
					CommodityDetailPageView.setLoading(view, false);
					CommodityDetailPageView.getHandler(view).post(new CommodityUiUpdateTask(this, result));
				}
			}
			catch (Exception ex)
			{
				// Cleared here too; otherwise the guard would skip every later run, including one
				// started from the error dialog's retry button.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				// Posted to the handler so the dialog is built on the handler's thread rather than
				// on this loading thread.
				CommodityDetailPageView.getHandler(view).post(new CommodityErrorDialogTask(this, ex));
			}
		}
	}
}
