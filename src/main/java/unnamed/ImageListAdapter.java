/*
 * Builds the menu rows of the image viewer from a list of ActionItem objects; each row is a
 * menu_item layout with an icon and a label. The item type decides what the row shows and does.
 * Type 100 shows the home entry and opens the main screen, and type 105 shows the save-image entry
 * and downloads the current image. Other types leave the row as inflated or recycled, with no new
 * content or listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  /**
   * Package-visible so OpenMainClickListener can start an activity from it.
   */
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
    // system layout inflater for the context.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageListViewHolder holder;
    ActionItem item = (ActionItem)this.items.get(position);
    // Only one layout is used, but the tag's type is still checked before the row is reused.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ImageListViewHolder)))
    {
      holder = (ImageListViewHolder)convertView.getTag();
    }
    else
    {
      holder = new ImageListViewHolder(this);
      convertView = this.inflater.inflate(R.layout.menu_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.menu_icon));
      holder.title = ((TextView)convertView.findViewById(R.id.menu_label));
      convertView.setTag(holder);
    }
    // Types 100 and 105 each set the icon, the label and a click listener. Case 105 comes last, so
    // it needs no break.
    switch (item.type)
    {
    default:
      break;
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      holder.title.setText(this.activity.getResources().getString(R.string.menu_home));
      // A new listener on each bind replaces the one left on a recycled row.
      convertView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_save_image));
      holder.title.setText(this.activity.getResources().getString(R.string.menu_save_image));
      convertView.setOnClickListener(new ImageDownloadClickListener(this));
    }
    return convertView;
  }
}
