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

    public OptionAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        items = new ArrayList();
        activity = optionlistactivity;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)((OptionItem)items.get(i)).id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        if(optionitem != null)
        {
            ItemViewHolder itemviewholder;
            if(view != null && view.getTag() != null)
                itemviewholder = (ItemViewHolder)view.getTag();
            else
            {
                itemviewholder = new ItemViewHolder(this);
                view = inflater.inflate(R.layout.option_row, null);
                itemviewholder.title = (TextView)view.findViewById(R.id.option_title);
                itemviewholder.icon = (ImageView)view.findViewById(R.id.option_icon);
                view.setTag(itemviewholder);
            }
            itemviewholder.title.setText(optionitem.title);
            // From the user info screen, icons after the first one are shifted by one
            if(activity.fromUserInfo)
                switch(i)
                {
                default:
                    break;

                case 1: // '\001'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;

                case 2: // '\002'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;

                case 3: // '\003'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;

                case 4: // '\004'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;

                case 5: // '\005'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;

                case 0: // '\0'
                    itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
                    break;
                }
            else
                itemviewholder.icon.setImageResource(DensityUtil.getResourceId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
            switch(optionitem.id)
            {
            case 1: // '\001'
                view.setOnClickListener(new ScanClickListener(this));
                break;

            case 2: // '\002'
                view.setOnClickListener(new LocalSettingsClickListener(this));
                break;

            case 3: // '\003'
                view.setOnClickListener(new UpdateClickListener(this));
                break;

            case 4: // '\004'
                view.setOnClickListener(new FeedbackClickListener(this));
                break;

            case 5: // '\005'
                view.setOnClickListener(new AccountInfoClickListener(this));
                break;

            case 6: // '\006'
                view.setOnClickListener(new PurchaseClickListener(this));
                break;

            case 7: // '\007'
                view.setOnClickListener(new LogoutClickListener(this));
                break;
            }
            view.setOnTouchListener(new ItemBackgroundTouchListener(this, i));
            activity.listView.setBackgroundResource(R.drawable.option_list_background);
        }
        return view;
    }

    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
}
