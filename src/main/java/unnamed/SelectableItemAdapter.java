/*
 * Adapter for a list of action entries. Each row shows an icon and a title, and the title colour
 * depends on whether the row's position is the list view's selected index. Clicking a title makes
 * that entry the selected item. Rows keep an ItemViewHolder2 in their view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListView;

import java.util.ArrayList;

public final class SelectableItemAdapter extends BaseAdapter
{
  BaseActivity activity;
  private ArrayList items;
  private LayoutInflater inflater;
  final CListView listView;

  public SelectableItemAdapter(CListView listView, BaseActivity activity, ArrayList<ActionItem> items)
  {
    this.listView = listView;
    this.activity = activity;
    this.items = items;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A null entry returns convertView unchanged, which may be null.
    ActionItem item = (ActionItem)this.items.get(position);
    if (item != null)
    {
      ItemViewHolder2 holder;
      // Only a recycled view that carries a holder tag is reused; otherwise a new row is inflated
      // without a parent and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (ItemViewHolder2)convertView.getTag();
      }
      else
      {
        holder = new ItemViewHolder2(this);
        convertView = this.inflater.inflate(R.layout.tab_row, null);
        holder.title = ((TextView)convertView.findViewById(R.id.option_title));
        holder.icon = ((ImageView)convertView.findViewById(R.id.tab_icon));
        convertView.setTag(holder);
      }
      // The colour is set on every bind, so a recycled row does not keep the selected colour.
      if (CListView.getSelectedIndex(this.listView) == position)
        holder.title.setTextColor(this.listView.getResources().getColor(R.color.tab_selected));
      else
        holder.title.setTextColor(this.listView.getResources().getColor(R.color.tab_normal));
      // Only types 10 and 11 set an icon here.
      if (item.type == 10)
        holder.icon.setImageResource(R.drawable.tab_icon_web);
      else if (item.type == 11)
        holder.icon.setImageResource(R.drawable.tab_icon_list);
      holder.title.setText(item.title);
      // The click listener sits on the title, not on the whole row.
      holder.title.setOnClickListener(new SelectableItemClickListener(this, item));
    }
    return convertView;
  }
}
