/*
 * Applies the latest shop fetch result to the shop page and must run on the UI thread, since it
 * sets and notifies the list adapter. On success it copies paging into the view, attaches an
 * adapter on first use or notifies the existing one, shows the result's info and clears the
 * loading flag.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class ShopRefreshRunnable implements Runnable
{
    private WeShopAroundView shopView;

    public ShopRefreshRunnable(WeShopAroundView view)
    {
        shopView = view;
    }

    @Override
    public final void run()
    {
        LogUtil.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(shopView).size());
        // On failure, paging is left untouched, the loading flag is cleared and the error message is
        // shown.
        if (WeShopAroundView.getResult(shopView).status.success)
        {
            if (WeShopAroundView.getResult(shopView).paging != null)
            {
                WeShopAroundView.setPageIndex(shopView, WeShopAroundView.getResult(shopView).paging.page);
                WeShopAroundView.setTotalCount(shopView, WeShopAroundView.getResult(shopView).paging.total);
            }
            
            // The adapter is built once over the view's shop list; later loads add to that same
            // list, so a notify is enough to show them.
            if (WeShopAroundView.getAdapter(shopView) == null)
            {
                WeShopAroundView.setAdapter(shopView, new ShopListAdapter(shopView, WeShopAroundView.getActivity(shopView), WeShopAroundView.getModel(shopView), WeShopAroundView.getShops(shopView), WeShopAroundView.getListView(shopView)));
                WeShopAroundView.getListView(shopView).setAdapter(WeShopAroundView.getAdapter(shopView));
            }
            else
            {
                WeShopAroundView.getAdapter(shopView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(shopView).showInfo(WeShopAroundView.getResult(shopView).info);
            WeShopAroundView.setLoading(shopView, false);
        }
        else
        {
            WeShopAroundView.setLoading(shopView, false);
            WeShopAroundView.showError(shopView, WeShopAroundView.getActivity(shopView), WeShopAroundView.getResult(shopView).status.message);
        }
    }
}
