/*
 * Grid load callback that asks the detail page view to start loading, passing the view's own
 * activity as the context.
 */
package unnamed;

import welvavan.com.client3499656.view.CommodityDetailPageView;

public final class CommodityLoadCallback implements GridLoadCallback
{
	private CommodityDetailPageView view;

	public CommodityLoadCallback(CommodityDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onLoad()
	{
		CommodityDetailPageView.startLoad(view, CommodityDetailPageView.getActivity(view));
	}
}
