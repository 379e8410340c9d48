/*
 * Binds personal center feed entries to list rows of two layouts. Type 3 entries show the poster's
 * avatar and name, the text, one picture and a price, and tapping the picture dispatches the feed
 * action. Type 4 entries show the same header with a grid of images, a recommended badge and a
 * text, and tapping the block dispatches the grid action. Views are inflated once per row and
 * cached in a holder on the tag, and each bind rewrites every field so a recycled row shows no
 * stale data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PersonalCenterListAdapter extends BaseAdapter
{

    /**
     * DynamicItem entries, indexed by position; a null entry makes getView return null.
     */
    ArrayList items;
    /**
     * Supplies the image loader, the default avatar and image, and the context for click dispatch.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Passed to the holders and click listeners, which flag it when the user navigates away.
     */
    final WeShopPersonalCenterView view;

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
    {
        super();
        this.view = view;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final int getItemViewType(int position)
    {
        // Type 4 rows have their own layout and holder, so they are recycled apart from the rest.
        return ((DynamicItem)items.get(position)).type == 4 ? 1 : 0;
    }

    /**
     * Two types, matching the 0 and 1 that getItemViewType returns, so ListView keeps a recycle
     * pool for each.
     */
    public final int getViewTypeCount()
    {
        return 2;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        DynamicItem item;
        FeedViewHolder holder;
        item = (DynamicItem)items.get(position);
        if(item == null)
        	return null;
        // Only types 3 and 4 bind a row; any other type returns convertView as it came in.
        switch(item.type)
        {
        case 3:
        {
	        // Inflated once per recycled row; the holder filled by id lookups is kept on the tag.
	        if(convertView == null)
	        {
	            holder = new FeedViewHolder(view);
	            convertView = inflater.inflate(R.layout.weshop_personalcenter_dynamic_list_item, null);
	            holder.avatar = (RoundImageView)convertView.findViewById(R.id.dynamic_item_avatar_feed_iv);
	            holder.nameView = (TextView)convertView.findViewById(R.id.dynamic_item_name_tv);
	            holder.titleView = (TextView)convertView.findViewById(R.id.dynamic_item_title_tv);
	            holder.subtitleView = (TextView)convertView.findViewById(R.id.dynamic_item_subtitle_tv);
	            holder.priceView = (TextView)convertView.findViewById(R.id.dynamic_item_price_tv);
	            holder.divider = convertView.findViewById(R.id.dynamic_item_divider_iv);
	            holder.containerLayout = (LinearLayout)convertView.findViewById(R.id.dynamic_item_container_layout);
	            holder.imageLayout = (LinearLayout)convertView.findViewById(R.id.dynamic_item_image_layout);
	            holder.thumbnail = (ImageView)convertView.findViewById(R.id.dynamic_item_thumbnail_iv);
	            convertView.setTag(holder);
	        } else
	        {
	            holder = (FeedViewHolder)convertView.getTag();
	        }
            // Divider, name and container are always hidden in this row.
            holder.divider.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
            holder.containerLayout.setVisibility(View.GONE);
            // Avatars are requested and decoded at 50 dp square; an empty or null address loads
            // the default avatar with no URL, which also replaces a recycled picture.
            if(item.user.avatar != null && !item.user.avatar.equals(""))
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, item.user.avatar, DensityUtil.dpToPx(activity, 50F)), holder.avatar, activity.defaultAvatar, DensityUtil.dpToPx(activity, 50F), DensityUtil.dpToPx(activity, 50F), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, holder.avatar, activity.defaultAvatar, 0, 0, null, 0);
            // Empty fields are cleared (a picture to its placeholder), so a recycled row keeps none
            // of its previous item.
            if(item.user.name != null && !item.user.name.equals(""))
                holder.titleView.setText(item.user.name);
            else
                holder.titleView.setText("");
            // The title line shows the poster's name and the subtitle the entry's content, while
            // the name view itself stays hidden.
            if(item.content != null && !item.content.equals(""))
                holder.subtitleView.setText(item.content);
            else
                holder.subtitleView.setText("");
            // Only the first feed image is shown, requested for the image layout's width and
            // decoded at that layout's width and height.
            if(item.feed.images != null && !item.feed.images.isEmpty())
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)item.feed.images.get(0), holder.imageLayout.getWidth()), holder.thumbnail, activity.defaultImage, holder.imageLayout.getWidth(), holder.imageLayout.getHeight(), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, holder.thumbnail, activity.defaultImage, 0, 0, null, 0);
            if(item.feed.price != null && !item.feed.price.equals(""))
                holder.priceView.setText(item.feed.price);
            else
                holder.priceView.setText("");
            // Rebuilt on each bind so the thumbnail dispatches the action of the item now in the
            // row.
            holder.thumbnail.setOnClickListener(new FeedImageClickListener(this, item));
            break;
        }

        // Grid rows keep their container visible, unlike type 3, because it carries the click
        // listener; only the divider and name are hidden.
        case 4:
            FeedGridViewHolder gridHolder;
            if(convertView == null)
            {
                gridHolder = new FeedGridViewHolder(view);
                convertView = inflater.inflate(R.layout.weshop_personalcenter_dynamic_list_feedgrid_item, null);
                gridHolder.avatar = (RoundImageView)convertView.findViewById(R.id.dynamic_item_avatar_feed_iv);
                gridHolder.nameView = (TextView)convertView.findViewById(R.id.dynamic_item_name_tv);
                gridHolder.titleView = (TextView)convertView.findViewById(R.id.dynamic_item_title_tv);
                gridHolder.subtitleView = (TextView)convertView.findViewById(R.id.dynamic_item_subtitle_tv);
                gridHolder.priceView = (TextView)convertView.findViewById(R.id.dynamic_item_price_tv);
                gridHolder.divider = convertView.findViewById(R.id.dynamic_item_divider_iv);
                gridHolder.containerLayout = (LinearLayout)convertView.findViewById(R.id.dynamic_item_feedgrid_container_layout);
                convertView.findViewById(R.id.dynamic_item_image_layout);
                // The recommended badge is held in the thumbnail field and the image grid in
                // imageView.
                gridHolder.thumbnail = (ImageView)convertView.findViewById(R.id.dynamic_item_feedgrid_recommend_iv);
                gridHolder.imageView = (LayoutImageView)convertView.findViewById(R.id.dynamic_item_feedgrid_livlt);
                convertView.setTag(gridHolder);
            } else
            {
                gridHolder = (FeedGridViewHolder)convertView.getTag();
            }
            gridHolder.divider.setVisibility(View.GONE);
            gridHolder.nameView.setVisibility(View.GONE);
            if(item.user.avatar != null && !item.user.avatar.equals(""))
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, item.user.avatar, DensityUtil.dpToPx(activity, 50F)), gridHolder.avatar, activity.defaultAvatar, DensityUtil.dpToPx(activity, 50F), DensityUtil.dpToPx(activity, 50F), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, gridHolder.avatar, activity.defaultAvatar, 0, 0, null, 0);
            if(item.user.name != null && !item.user.name.equals(""))
                gridHolder.titleView.setText(item.user.name);
            else
                gridHolder.titleView.setText("");
            if(item.content != null && !item.content.equals(""))
                gridHolder.subtitleView.setText(item.content);
            else
                gridHolder.subtitleView.setText("");
            gridHolder.priceView.setText(item.grid.text);
            // Recommended entries show the badge; others hide it with GONE, which a recycled row
            // needs.
            if(item.grid.recommended)
                gridHolder.thumbnail.setVisibility(View.VISIBLE);
            else
                gridHolder.thumbnail.setVisibility(View.GONE);
            // A tap anywhere in the container, not just on a picture, dispatches the grid action.
            gridHolder.containerLayout.setOnClickListener(new FeedActionClickListener(this, item));
            // Each image string becomes the source id of one SourceItemInfo, in order, and the
            // list goes to the image layout as a whole; with no image list the layout is removed
            // with GONE.
            if(item.grid.images != null)
            {
                gridHolder.imageView.setVisibility(View.VISIBLE);
                ArrayList sources = new ArrayList();
                for(int j = 0; j < item.grid.images.size(); j++)
                {
                    SourceItemInfo source = new SourceItemInfo();
                    source.sourceId = (String)item.grid.images.get(j);
                    sources.add(source);
                }

                gridHolder.imageView.setImageResource(activity, sources);
            } else
            {
                gridHolder.imageView.setVisibility(View.GONE);
            }
            break;
        }
        // The row built or rebound above, or convertView unchanged for other types.
        return convertView;
    }
}
