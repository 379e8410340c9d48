/*
 * Supplies the rows of the city picker list, one TextView per CityItem name, reusing rows through
 * a NameViewHolder stored as the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopCityAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    /**
     * Replaced by the list given to the constructor, so the adapter reads the caller's list
     * directly and sees later changes to it.
     */
    private ArrayList cities = new ArrayList();
    private WeShopAroundView shopView;
    
    @Override
    public final Object getItem(int position)
    {
        return cities.get(position);
    }
    
    public ShopCityAdapter(WeShopAroundView view, BaseActivity baseActivity, ArrayList data)
    {
        super();
        shopView = view;
        cities = data;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)baseActivity.getSystemService("layout_inflater");
    }
    
    @Override
    public final int getCount()
    {
        return cities.size();
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A row is inflated only when there is no reusable view or its tag is not a
        // NameViewHolder, so the holder read below always matches the view.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof NameViewHolder))
        {
            convertView = inflater.inflate(R.layout.cmp_shop_cities_item, null);
            NameViewHolder holder = new NameViewHolder(shopView);
            holder.nameView = (TextView)convertView.findViewById(R.id.txt_item_city_name);
            convertView.setTag(holder);
        }
        // Entries are cast to CityItem, so the list must hold only CityItem objects or nulls.
        CityItem cityItem = (CityItem)cities.get(position);
        if (cityItem != null)
        {
            ((NameViewHolder)convertView.getTag()).nameView.setText(cityItem.name);
        }
        return convertView;
    }
}
