/*
 * Shows each ActionItem of the tab list as one grid cell with a title and an icon, recycling cells
 * through a GridViewHolder kept as the view's tag. On every bind it asks the grid view for its
 * selected index to colour the title, and gives the cell a new GridItemClickListener for its tab.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import welvavan.com.client3499656.view.CListGridView;

/**
 * The tabs of a grid list as grid cells: the selected one in its own colour; a tap switches to it.
 */
public final class GridTabAdapter extends BaseAdapter
{
  /**
   * Read on each getView to learn which position is selected.
   */
  final CListGridView gridView;
  private final ArrayList tabs;

  public GridTabAdapter(CListGridView gridView, ArrayList tabs)
  {
    this.gridView = gridView;
    this.tabs = tabs;
  }

  @Override
  public final int getCount()
  {
    return this.tabs.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.tabs.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem tab = (ActionItem)this.tabs.get(position);
    // Only a fresh cell is inflated and given a holder; a recycled cell already carries its holder
    // as its tag.
    if (convertView == null)
    {
      convertView = View.inflate(parent.getContext(), R.layout.tab_row, null);
      GridViewHolder holder = new GridViewHolder(this);
      holder.title = (TextView)convertView.findViewById(R.id.option_title);
      holder.icon = (ImageView)convertView.findViewById(R.id.tab_icon);
      convertView.setTag(holder);
    }
    GridViewHolder holder = (GridViewHolder)convertView.getTag();
    holder.title.setText(tab.title);
    // The colour is set on every bind so a recycled cell that showed the selected tab is reset;
    // e.g. with index 2 selected, position 0 gets tab_normal.
    holder.title.setTextColor(convertView.getResources().getColor(CListGridView.getSelectedIndex(this.gridView) == position ? R.color.tab_selected : R.color.tab_normal));
    // Type 11 gets the list icon; any other type gets the web icon.
    holder.icon.setImageResource(tab.type == 11 ? R.drawable.tab_icon_list : R.drawable.tab_icon_web);
    // Replaced on every bind so a recycled cell opens its current tab, not the one it showed
    // before.
    convertView.setOnClickListener(new GridItemClickListener(this, tab));
    return convertView;
  }
}
