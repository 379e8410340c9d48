/*
 * Binds ItemInfo entries into list rows. Each row shows the first image, an HTML-rendered title
 * and an optional date, and a tap dispatches the item's action. UpdateTimeTask swaps the items
 * field and calls notifyDataSetChanged when later pages arrive, so getCount and getView follow
 * whichever list is stored at that moment.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.MListView;

import java.util.List;

public final class ListAdapter2 extends BaseListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Package-visible so ListItemClickListener can reach the list view's activity.
   */
  final MListView listView;
  /**
   * Replaced directly by UpdateTimeTask on later loads; the count and row lookups use this field.
   */
  List items;

  public ListAdapter2(MListView listView, BaseActivity activity, ListModel listModel, List items)
  {
    super(activity, listModel, items);
    this.listView = listView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = items;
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
    // Ids are the row positions, so they change whenever items are inserted before a row.
    return position;
  }

  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    ItemInfo item = (ItemInfo)this.items.get(position);
    ListItemViewHolder holder;
    // Views are only recycled from this adapter's own rows, which always carry a
    // ListItemViewHolder tag.
    if (convertView == null)
    {
      holder = new ListItemViewHolder(this.listView);
      convertView = this.inflater.inflate(R.layout.mlist_row, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.item_image));
      holder.title = ((TextView)convertView.findViewById(R.id.item_title));
      holder.subtitle = ((TextView)convertView.findViewById(R.id.item_old_price));
      holder.date = ((TextView)convertView.findViewById(R.id.item_date));
      holder.extra = ((TextView)convertView.findViewById(R.id.item_extra_text));
      holder.badge = ((ImageView)convertView.findViewById(R.id.item_badge));
      holder.label = ((TextView)convertView.findViewById(R.id.item_label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ListItemViewHolder)convertView.getTag();
    }
    // Each item needs at least one image entry, since index 0 is read without a size check; an
    // empty first URL hides the image.
    if (!((String)item.images.get(0)).equals(""))
    {
      holder.image.setVisibility(View.VISIBLE);
      // Row images are requested as 95 dp squares.
      int size = DensityUtil.dpToPx(this.activity, 95.0F);
      this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, (String)item.images.get(0), size, size), holder.image, this.activity.defaultImage, size, size, null, 0);
    }
    else
    {
      holder.image.setVisibility(View.GONE);
    }
    if (!item.title.equals(""))
    {
      holder.title.setVisibility(View.VISIBLE);
      // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
      holder.title.setText(Html.fromHtml(item.title));
    }
    else
    {
      holder.title.setVisibility(View.GONE);
    }
    // A null date hides the date view; otherwise it shows the date's display string.
    if (item.date != null)
    {
      holder.date.setVisibility(View.VISIBLE);
      holder.date.setText(item.date.toDisplayString());
    }
    else
    {
      holder.date.setVisibility(View.GONE);
    }
    // These four views are hidden on every bind, so a recycled row never shows them.
    holder.subtitle.setVisibility(View.GONE);
    holder.extra.setVisibility(View.GONE);
    holder.badge.setVisibility(View.GONE);
    holder.label.setVisibility(View.GONE);
    // A new listener is attached on every bind so the tap goes to the item this row now shows.
    convertView.setOnClickListener(new ListItemClickListener(this, item));
    return convertView;
  }
}
