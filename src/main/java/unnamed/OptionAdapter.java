/*
 * Adapter behind the options list. Each OptionItem becomes a row with its title, an icon resource
 * named icon_menu plus a number, a click listener chosen by the item's id, and a touch listener
 * that knows the row's position. Rows are recycled through an ItemViewHolder stored as the view's
 * tag, and every listener receives this adapter so it can reach the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.OptionListActivity;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter
{

    public OptionAdapter(OptionListActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Returns the OptionItem id, the same value getView switches on to pick a click handler.
        return ((OptionItem)items.get(position)).id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        OptionItem item = (OptionItem)items.get(position);
        // A null item is left unbound, and the given view, which may itself be null, is returned
        // unchanged.
        if(item != null)
        {
            ItemViewHolder holder;
            // A recycled view is reused only when it carries a holder tag. Otherwise a fresh row
            // is inflated, and its title and icon views are looked up once and cached in a new
            // holder.
            if(view != null && view.getTag() != null)
                holder = (ItemViewHolder)view.getTag();
            else
            {
                holder = new ItemViewHolder(this);
                view = inflater.inflate(R.layout.option_row, null);
                holder.title = (TextView)view.findViewById(R.id.option_title);
                holder.icon = (ImageView)view.findViewById(R.id.option_icon);
                view.setTag(holder);
            }
            holder.title.setText(item.title);
            // From the user info screen, icons after the first one are shifted by one
            if(activity.fromUserInfo)
                switch(position)
                {
                // Positions above 5 set no icon here, so a recycled row keeps the image from its
                // previous position.
                default:
                    break;

                case 1:
                    // Example: position 1 loads icon_menu2, and position 5 loads icon_menu6.
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position + 1).toString()));
                    break;

                case 2:
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position + 1).toString()));
                    break;

                case 3:
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position + 1).toString()));
                    break;

                case 4:
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position + 1).toString()));
                    break;

                case 5:
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position + 1).toString()));
                    break;

                // Position 0 keeps its own number, icon_menu0, so icon_menu1 is never used in this
                // mode.
                case 0:
                    holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position).toString()));
                    break;
                }
            else
                holder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(position).toString()));
            // Ids 1 to 7 map to scan, local settings, update check, feedback, account info,
            // purchase and logout. Any other id sets no click listener, so a recycled row keeps
            // the one it had before.
            switch(item.id)
            {
            case 1:
                view.setOnClickListener(new ScanClickListener(this));
                break;

            case 2:
                view.setOnClickListener(new LocalSettingsClickListener(this));
                break;

            case 3:
                view.setOnClickListener(new UpdateClickListener(this));
                break;

            case 4:
                view.setOnClickListener(new FeedbackClickListener(this));
                break;

            case 5:
                view.setOnClickListener(new AccountInfoClickListener(this));
                break;

            case 6:
                view.setOnClickListener(new PurchaseClickListener(this));
                break;

            case 7:
                view.setOnClickListener(new LogoutClickListener(this));
                break;
            }
            // The touch listener is rebuilt with the current position on every bind, replacing the
            // one a recycled row carried.
            view.setOnTouchListener(new ItemBackgroundTouchListener(this, position));
            // Resets the list background on every bound row. It reads activity.listView, which
            // OptionListLayout must have assigned beforehand.
            activity.listView.setBackgroundResource(R.drawable.option_list_background);
        }
        return view;
    }

    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
}
