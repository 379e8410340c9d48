/*
 * Shows a list of ActionItems as tab rows for a CListGalleryView, each with a title and an icon.
 * Rows are inflated from the tab_row layout, and their views are cached in a TextViewHolder stored
 * as the row's tag. The row at the gallery's selected index gets the selected text colour, and
 * tapping a title passes its item to TextItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible so TextItemClickListener can reach the gallery.
     */
    final CListGalleryView gallery;

    public TextListAdapter(CListGalleryView gallery, ArrayList items)
    {
        super();
        this.gallery = gallery;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)CListGalleryView.getActivity(gallery).getSystemService("layout_inflater");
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
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ActionItem item = (ActionItem)items.get(position);
        // A null item returns convertView unchanged, which is null when there is no view to
        // recycle.
        if(item != null)
        {
            TextViewHolder holder;
            // A recycled view without a holder tag is not reused, and a fresh row is inflated
            // instead.
            if(convertView != null && convertView.getTag() != null)
            {
                holder = (TextViewHolder)convertView.getTag();
            } else
            {
                holder = new TextViewHolder(this);
                convertView = inflater.inflate(R.layout.tab_row, null);
                holder.title = (TextView)convertView.findViewById(R.id.option_title);
                holder.icon = (ImageView)convertView.findViewById(R.id.tab_icon);
                convertView.setTag(holder);
            }
            // Both colours are set on every bind, because a recycled row keeps the colour of the
            // row it showed before.
            if(CListGalleryView.getSelectedIndex(gallery) == position)
                holder.title.setTextColor(gallery.getResources().getColor(R.color.tab_selected));
            else
                holder.title.setTextColor(gallery.getResources().getColor(R.color.tab_normal));
            // Types other than 10 and 11 leave the icon as it is, so a recycled row keeps its
            // previous icon.
            if(item.type == 10)
                holder.icon.setImageResource(R.drawable.tab_icon_web);
            else
            if(item.type == 11)
                holder.icon.setImageResource(R.drawable.tab_icon_list);
            holder.title.setText(item.title);
            // A new listener on each bind ties the title to the item now shown at this position.
            holder.title.setOnClickListener(new TextItemClickListener(this, item));
        }
        return convertView;
    }

}
