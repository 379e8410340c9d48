/*
 * Supplies the row views for the gallery widget of a CListGalleryView. Its data is the gallery's
 * item list, which GalleryLoadTask fills and swaps in. A GalleryItem whose extra has type 1 is
 * drawn as a goods row with a thumbnail, a title, a price and a struck-out old price. Every other
 * item falls through to an image row with a title and a subtitle. Each row kind reuses convertView
 * only when its tag is the matching holder class, so recycled views of the two layouts never get
 * the wrong holder. Image sizes come from the gallery's image width and height, and images load
 * through the activity's image loader.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter
{
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so GalleryLoadTask can swap in the gallery's grown list before calling
     * notifyDataSetChanged. Each element must be a GalleryItem, because getView casts it.
     */
    ArrayList items;
    private CListGalleryView gallery;

    BannerAdapter(CListGalleryView gallery, BaseActivity activity)
    {
        this.gallery = gallery;
        this.items = CListGalleryView.getItems(gallery);
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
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
        // The row position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryItem item = (GalleryItem)this.items.get(position);
        boolean handled = false;
        View itemView;
        // A null extra, or an extra of type 0, goes straight to the image row.
        if ((item.extra != null) && (item.extra.type != 0))
        {
            switch (item.extra.type)
            {
            case 1:
            {
                BannerViewHolder holder;
                // A recycled view whose tag is not a BannerViewHolder, such as an image row, is
                // replaced by a newly inflated goods row.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof BannerViewHolder)))
                {
                    holder = (BannerViewHolder)convertView.getTag();
                }
                else
                {
                    holder = new BannerViewHolder();
                    convertView = this.inflater.inflate(R.layout.goods_row, null);
                    holder.thumbnail = ((ImageView)convertView.findViewById(R.id.gallery_image));
                    holder.title = ((TextView)convertView.findViewById(R.id.item_title));
                    holder.price = ((TextView)convertView.findViewById(R.id.item_date));
                    holder.oldPrice = ((TextView)convertView.findViewById(R.id.item_old_price));
                    // Set once per inflated row: the title gets three fifths of the screen width,
                    // e.g. 1080 * 3 / 5 = 648. Multiplying first keeps integer division from
                    // turning 3 / 5 into 0.
                    holder.title.getLayoutParams().width = (this.activity.screenWidth * 3 / 5);
                    convertView.setTag(holder);
                }
                if (!item.extra.goods.imageUrl.equals(""))
                {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    // The thumbnail is square at the gallery image width, and the image URL asks
                    // for that width with height 0.
                    holder.thumbnail.getLayoutParams().width = CListGalleryView.getImageWidth(this.gallery);
                    holder.thumbnail.getLayoutParams().height = CListGalleryView.getImageWidth(this.gallery);
                    this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.extra.goods.imageUrl, CListGalleryView.getImageWidth(this.gallery), 0), holder.thumbnail, this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), 0, null, 0);
                }
                else
                {
                    holder.thumbnail.setVisibility(View.GONE);
                }
                if (!item.extra.goods.name.equals(""))
                {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(Html.fromHtml(item.extra.goods.name));
                }
                else
                {
                    holder.title.setVisibility(View.GONE);
                }
                if (!item.extra.goods.price.equals(""))
                {
                    holder.price.setVisibility(View.VISIBLE);
                    // The price_style string picks the format: "0" shows the raw price after
                    // price_prefix, "2" shows the formatted price followed by a fixed suffix, and
                    // any other value shows the formatted price after price_prefix.
                    if (this.activity.getString(R.string.price_style).equals("0"))
                    {
                        holder.price.setText(this.activity.getString(R.string.price_prefix) + item.extra.goods.price);
                    }
                    else if (this.activity.getString(R.string.price_style).equals("2"))
                    {
                        String price = DensityUtil.formatPrice(item.extra.goods.price);
                        holder.price.setText(price + "円");
                    }
                    else
                    {
                        String price = DensityUtil.formatPrice(item.extra.goods.price);
                        holder.price.setText(this.activity.getString(R.string.price_prefix) + price);
                    }
                }
                else
                {
                    holder.price.setVisibility(View.GONE);
                }
                // The old price shows only when it is neither "0" nor empty, and it is printed
                // raw, without formatPrice.
                if ((!item.extra.goods.originalPrice.equals("0")) && (!item.extra.goods.originalPrice.equals("")))
                {
                    holder.oldPrice.setVisibility(View.VISIBLE);
                    holder.oldPrice.setText(this.activity.getString(R.string.price_prefix) + item.extra.goods.originalPrice);
                    // Strikes out the old price.
                    holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else
                {
                    holder.oldPrice.setVisibility(View.GONE);
                }
                // Marks the item as drawn, so the image-row block below is skipped.
                handled = true;
                itemView = convertView;
                break;
            }
            // Any other nonzero type falls through to the image row, with convertView handed on
            // for possible reuse.
            default:
                itemView = convertView;
                break;
            }
        }
        else
        {
            itemView = convertView;
        }
        // Image-row path, taken by every item not drawn as a goods row; it writes a log line each
        // time it runs.
        if (!handled)
        {
            LogUtil.log("大图轮播列表 view new");
            ListViewHolder holder;
            // Reused only when the tag is a ListViewHolder; a goods row or a null view leads to a
            // new image row.
            if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof ListViewHolder)))
            {
                holder = (ListViewHolder)itemView.getTag();
            }
            else
            {
                holder = new ListViewHolder();
                itemView = this.inflater.inflate(R.layout.gallery_row, null);
                holder.image = ((ImageView)itemView.findViewById(R.id.gallery_image));
                // The minimum size is square at the image width and is set only when the row is
                // inflated.
                holder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
                holder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));
                holder.title = ((TextView)itemView.findViewById(R.id.gallery_title));
                holder.subtitle = ((TextView)itemView.findViewById(R.id.gallery_subtitle));
                itemView.setTag(holder);
            }
            // Unlike the goods thumbnail, both the URL and the load request here use the gallery's
            // image width and height.
            this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)), holder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery), null, 0);
            // An empty title or description hides its view; otherwise the text is parsed as HTML.
            if (item.title.equals(""))
            {
                holder.title.setVisibility(View.GONE);
            }
            else
            {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(item.title));
            }
            if (item.description.equals(""))
            {
                holder.subtitle.setVisibility(View.GONE);
            }
            else
            {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(Html.fromHtml(item.description));
            }
        }
        return itemView;
    }
}
