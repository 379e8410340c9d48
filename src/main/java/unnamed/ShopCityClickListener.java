/*
 * Applies a city chosen in the city dialog: it stores the city, closes the dialog, resets paging
 * to page 1, empties the shop list, shows the city name and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class ShopCityClickListener implements AdapterView.OnItemClickListener
{
    private WeShopAroundView shopView;

    public ShopCityClickListener(WeShopAroundView view)
    {
        shopView = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        WeShopAroundView.setSelectedCity(shopView, (CityItem) WeShopAroundView.getCities(shopView).get(position));
        WeShopAroundView.getCityDialog().dismiss();
        WeShopAroundView.setPageIndex(shopView, 1);
        // Clearing before the load starts keeps rows of the old city out of the new list.
        WeShopAroundView.getShops(shopView).clear();
        WeShopAroundView.getCityText(shopView).setText(WeShopAroundView.getSelectedCity(shopView).name);
        new Thread(WeShopAroundView.getLoadTask(shopView)).start();
    }
}
