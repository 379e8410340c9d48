/*
 * Refresh callback that hands the detail view's latest load result to its activity's updateDetail
 * method.
 */
package unnamed;

import welvavan.com.client3499656.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements GridRefreshListener
{
	private CommodityDetailPageView view;

	public CommodityRefreshCallback(CommodityDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
		CommodityDetailPageView.getActivity(view).updateDetail(CommodityDetailPageView.getDetailResult(view));
	}
}
