/*
 * Opens a shop tapped in the shop list by running an ActionTask with a new ActionItem and that
 * shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class ShopItemClickListener implements AdapterView.OnItemClickListener
{
    private WeShopAroundView shopView;
    
    public ShopItemClickListener(WeShopAroundView view)
    {
        shopView = view;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ActionItem action = new ActionItem();
        action.type = 281;
        // The tap position indexes the view's shop list directly, which works because
        // ShopListAdapter shows that same list.
        new ActionTask(WeShopAroundView.getActivity(shopView), action, 1, ((ShopInfo) WeShopAroundView.getShops(shopView).get(position)).id, null, null, null).execute();
    }
}
