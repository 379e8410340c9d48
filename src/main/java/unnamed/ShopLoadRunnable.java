package unnamed;

import java.util.ArrayList;

import welvavan.com.client3499656.view.WeShopAroundView;

/**
 * Fetches one page of shops near the stored coordinates for the selected city, appends them to the
 * shop list, then signals an update.
 */
public final class ShopLoadRunnable implements Runnable
{
    private WeShopAroundView shopView;

    public ShopLoadRunnable(WeShopAroundView view)
    {
        shopView = view;
    }

    @Override
    public final void run()
    {
        // Set before fetching so concurrent triggers can see that a load is in progress.
        WeShopAroundView.setLoading(shopView, true);
        try
        {
            // With no city selected, 0 is passed as the city id.
            if (WeShopAroundView.getSelectedCity(shopView) != null)
            {
                WeShopAroundView.setResult(shopView, LogUtil.fetchShops(WeShopAroundView.getActivity(shopView), WeShopAroundView.getSelectedCity(shopView).id, WeShopAroundView.getLatitude(shopView), WeShopAroundView.getLongitude(shopView), WeShopAroundView.getCurrentPage(shopView), 10, WeShopAroundView.getKeyword(shopView)));
            }
            else
            {
                WeShopAroundView.setResult(shopView, LogUtil.fetchShops(WeShopAroundView.getActivity(shopView), 0, WeShopAroundView.getLatitude(shopView), WeShopAroundView.getLongitude(shopView), WeShopAroundView.getCurrentPage(shopView), 10, WeShopAroundView.getKeyword(shopView)));
            }
            if (WeShopAroundView.getResult(shopView).status.success)
            {
                // Paging is optional, as in ShopRefreshRunnable.
                if (WeShopAroundView.getResult(shopView).paging != null)
                {
                    WeShopAroundView.setPageIndex(shopView, WeShopAroundView.getResult(shopView).paging.page);
                    WeShopAroundView.setTotalCount(shopView, WeShopAroundView.getResult(shopView).paging.total);
                }
                if (WeShopAroundView.getResult(shopView) != null && WeShopAroundView.getResult(shopView).items.size() > 0)
                {
                    // Items are appended rather than replaced, so callers clear the list before
                    // loading page 1. The list shows them, so they are appended on the UI thread,
                    // before the refresh step tells it.
                    final ArrayList items = WeShopAroundView.getResult(shopView).items;
                    WeShopAroundView.getActivity(shopView).runOnUiThread(() -> {
                        for (int i = 0; i < items.size(); i++)
                        {
                            WeShopAroundView.getShops(shopView).add(items.get(i));
                        }
                    });
                }
            }
            // Runs after both success and failure, so the refresh step always sees the new result.
            WeShopAroundView.notifyUpdate(shopView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The flag is cleared and the error shown, so the list does not stop paging silently.
            WeShopAroundView.setLoading(shopView, false);
            WeShopAroundView.getActivity(shopView).runOnUiThread(() -> WeShopAroundView.showError(shopView, WeShopAroundView.getActivity(shopView), e.getMessage()));
        }
    }
}
