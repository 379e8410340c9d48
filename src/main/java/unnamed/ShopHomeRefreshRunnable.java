/*
 * Calls WeShopShopHomeView.refreshView on the stored view when run, so a refresh can be passed
 * around as a Runnable.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopHomeRefreshRunnable
    implements Runnable
{

    private WeShopShopHomeView view;

    public ShopHomeRefreshRunnable(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
        WeShopShopHomeView.refreshView(view);
    }
}
