/*
 * Same effect as ShopHomeRefreshRunnable: running it calls refreshView on the stored shop home
 * view.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopHomeUpdateRunnable
    implements Runnable
{

    private WeShopShopHomeView view;

    public ShopHomeUpdateRunnable(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
        WeShopShopHomeView.refreshView(view);
    }
}
