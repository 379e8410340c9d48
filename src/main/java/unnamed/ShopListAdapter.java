/*
 * Builds the rows of the nearby shop list from the view's shared shop list, reusing each row's
 * views through a ShopViewHolder kept as its tag. Row binding lives in getItemView, which
 * overrides the BaseListAdapter superclass; the same list is also passed to that superclass. Each
 * row gets a logo, name, opening hours text, distance and a discount label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseListAdapter
{
    private LayoutInflater inflater;
    private BaseActivity activity;
    private ArrayList shops = new ArrayList();
    private WeShopAroundView shopView;
    
    @Override
    public final Object getItem(int position)
    {
        return shops.get(position);
    }
    
    ShopListAdapter(WeShopAroundView view, BaseActivity baseActivity, ListModel model, ArrayList data, ListView listView)
    {
        super(baseActivity, model, data);
        shopView = view;
        activity = baseActivity;
        // This is the list that loads append to, so the adapter reflects new pages after
        // notifyDataSetChanged.
        shops = data;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }
    
    @Override
    public final int getCount()
    {
        return shops.size();
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated when no view is given or its tag is not a ShopViewHolder; its
        // views are then found once and cached in the holder.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ShopViewHolder))
        {
            convertView = inflater.inflate(R.layout.cmp_shop_item, null);
            ShopViewHolder holder = new ShopViewHolder(shopView);
            holder.logoImage = (RoundImageView)convertView.findViewById(R.id.img_logo);
            holder.discountView = (TextView)convertView.findViewById(R.id.txt_shop_has_discount);
            holder.nameView = (TextView)convertView.findViewById(R.id.txt_shop_name);
            holder.hoursView = (TextView)convertView.findViewById(R.id.txt_shop_hours);
            holder.distanceView = (TextView)convertView.findViewById(R.id.txt_shop_distance);
            convertView.setTag(holder);
        }
        ShopInfo shopInfo = (ShopInfo)shops.get(position);
        if (shopInfo != null)
        {
            ShopViewHolder holder = (ShopViewHolder)convertView.getTag();
            // Logo, name, hours and distance are compared with equals, so they must be non-null.
            if (!shopInfo.logo.equals(""))
            {
                // The logo is requested at 70 by 70 with no placeholder and is skipped when its
                // URL is empty.
                activity.imageLoader.displayImage(activity, shopInfo.logo, holder.logoImage, null, 70, 70, "", 0);
            }
            if (!shopInfo.name.equals(""))
            {
                holder.nameView.setText(shopInfo.name);
            }
            // Hours always get text: the fixed prefix with the hours, or the prefix with a fixed
            // placeholder when hours are empty.
            if (!shopInfo.hours.equals(""))
            {
                holder.hoursView.setText("营业时间: " + shopInfo.hours);
            }
            else
            {
                holder.hoursView.setText("营业时间: 暂无");
            }
            if (!shopInfo.distance.equals(""))
            {
                holder.distanceView.setText(shopInfo.distance);
            }
            // Only discount type 1 shows the orange label; every other value hides it with
            // INVISIBLE, which keeps its space so the row layout does not shift.
            switch (shopInfo.discountType) {
            case 1:
                holder.discountView.setVisibility(View.VISIBLE);
                holder.discountView.setText("折");
                holder.discountView.setBackgroundColor(shopView.getResources().getColor(R.color.orange));
                break;

            default:
                holder.discountView.setVisibility(View.INVISIBLE);
                break;
            }
        }
        return convertView;
    }
}
