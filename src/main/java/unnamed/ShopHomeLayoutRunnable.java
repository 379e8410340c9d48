/*
 * Applies layout parameters captured at construction to the shop home search field when run; the
 * params object is held by reference, so changes made to it before run also apply.
 */
package unnamed;

import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopHomeLayoutRunnable
    implements Runnable
{

    private RelativeLayout.LayoutParams params;
    private WeShopShopHomeView view;

    public ShopHomeLayoutRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
    {
        this.view = view;
        this.params = params;
    }

    public final void run()
    {
        WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
    }
}
