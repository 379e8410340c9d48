/*
 * Lists CityItem entries for the select-city view. getView reuses rows tagged with a TextHolder
 * and fills in the city name. It sets the row background from the view's current level and the
 * row's position, then attaches a new CityItemTouchListener and CityItemClickListener bound to
 * that position. The list is the caller's own object, held by reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners can read the city view's level and activity through it.
     */
    final WeShopSelectCityView selectCityView;
    public ArrayList cities;
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList list) {
        super();
        this.cities = new ArrayList();
        this.selectCityView = cityView;
        // Stored by reference, not copied, so the caller's later changes to the list show in
        // getCount and getView.
        this.cities = list;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        CityItem item = (CityItem)this.cities.get(position);
        if(item != null) {
            // Only a view whose tag is a TextHolder is reused; a null view or one with another tag
            // leads to a fresh inflation.
            if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof TextHolder)) {
                holder = (TextHolder)convertView.getTag();
            }
            else {
                holder = new TextHolder(this);
                // With a null parent, the root layout parameters of the row XML are not applied.
                convertView = this.inflater.inflate(R.layout.city_row, null);
                holder.textView = (TextView)convertView.findViewById(R.id.city_name);
                convertView.setTag(holder);
            }

            // When the name is the empty string, setText is skipped and the row keeps whatever
            // text it showed before.
            if(!item.name.equals("")) {
                holder.textView.setText(item.name);
            }

            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // Every row gets a background here because a recycled row would otherwise carry
            // another position's highlight. Level 1 marks row 0, level 2 marks row 0 and gives row
            // 1 the half-alpha variant, and other levels use the normal colour.
            switch(WeShopSelectCityView.getLevel(this.selectCityView)) {
                case 1: {
                    if(position == 0) {
                        convertView.setBackgroundResource(R.color.city_row_back);
                    }
                    else {
                        convertView.setBackgroundResource(R.color.row_normal);
                    }

                    break;
                }
                case 2: {
                    if(position == 0) {
                        convertView.setBackgroundResource(R.color.city_row_back);
                    }
                    else if(position == 1) {
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.selectCityView).getString(R.color.city_row_back).replace("#ff", "#7f")));
                    }
                    else {
                        convertView.setBackgroundResource(R.color.row_normal);
                    }

                    break;
                }
                default: {
                    convertView.setBackgroundResource(R.color.row_normal);
                }
            }

            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }

        // When the item at position is null, nothing is bound and the convertView passed in is
        // returned as it came.
        return convertView;
    }
}
