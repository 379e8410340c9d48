/*
 * Adapts the page view's image items into rows that each have an image and a caption. Rows are
 * inflated once and reused through a view holder kept in the row's tag. Each bind sets the image,
 * the text and a click listener for that row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter2 extends BaseAdapter
{
  /**
   * Package-visible so the row click listener, which gets this adapter, can reach the activity.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public ImageListAdapter2(CommodityDetailPageView view, BaseActivity activity)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    // The list is taken from the page view once, when the adapter is built.
    this.items = CommodityDetailPageView.getImageItems(view);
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
    // Every row reports id 0, so the ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageItem2 item = (ImageItem2)this.items.get(position);
    // A null item returns convertView as it was passed, without binding it.
    if (item != null)
    {
      ImageListViewHolder2 holder;
      // A recycled view is reused only when it carries a holder tag; otherwise a new row is
      // inflated and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (ImageListViewHolder2)convertView.getTag();
      }
      else
      {
        holder = new ImageListViewHolder2(this);
        convertView = this.inflater.inflate(R.layout.goods_image_row, null);
        holder.image = ((ImageView)convertView.findViewById(R.id.goods_image_row_image));
        holder.text = ((TextView)convertView.findViewById(R.id.goods_image_row_text));
        convertView.setTag(holder);
      }
      // Both fields are set or cleared on every bind, so a recycled row keeps nothing of its last
      // item.
      if (!item.imageUrl.equals(""))
      {
        holder.image.setVisibility(View.VISIBLE);
        // Row images are requested as 96 dp squares, converted to pixels for the current screen.
        int size = DensityUtil.dpToPx(this.activity, 96.0F);
        this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.imageUrl, size, size), holder.image, this.activity.defaultImage, size, size, null, 0);
      }
      else
      {
        holder.image.setVisibility(View.GONE);
      }
      if (!item.text.equals(""))
        holder.text.setText(item.text);
      else
        holder.text.setText("");
      // A new listener is attached on every bind, so a recycled row's click goes to the item it
      // now shows.
      convertView.setOnClickListener(new ItemClickListener4(this, item));
    }
    return convertView;
  }
}
