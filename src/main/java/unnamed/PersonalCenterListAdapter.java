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

/**
 * List adapter for dynamic items; types 3 and 4 each use their own row layout and holder.
 */
public final class PersonalCenterListAdapter extends BaseAdapter
{

    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView view;

    public PersonalCenterListAdapter(WeShopPersonalCenterView weshoppersonalcenterview, BaseActivity baseactivity, ArrayList arraylist)
    {
        super();
        view = weshoppersonalcenterview;
        activity = baseactivity;
        items = arraylist;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The row id is just the position.
        return i;
    }

    public final int getItemViewType(int i)
    {
        // Type 4 rows have their own layout and holder, so they are recycled apart from the rest.
        return ((DynamicItem)items.get(i)).type == 4 ? 1 : 0;
    }

    public final int getViewTypeCount()
    {
        return 2;
    }

    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        DynamicItem dynamicitem;
        FeedViewHolder feedviewholder;
        dynamicitem = (DynamicItem)items.get(i);
        // A null item returns a null view.
        if(dynamicitem == null)
        	return null;
        // Types other than 3 and 4 reuse the recycled view as it is, or return null when there is
        // none.
        switch(dynamicitem.type)
        {
        // Type 3 shows a single feed item with one thumbnail.
        case 3:
        {
	        // The recycled view is cast to this type's holder, so a view given for one type must
	        // not come back for the other.
	        if(view1 == null)
	        {
	            feedviewholder = new FeedViewHolder(view);
	            view1 = inflater.inflate(R.layout.weshop_personalcenter_dynamic_list_item, null);
	            feedviewholder.avatar = (RoundImageView)view1.findViewById(R.id.dynamic_item_avatar_feed_iv);
	            feedviewholder.nameView = (TextView)view1.findViewById(R.id.dynamic_item_name_tv);
	            feedviewholder.titleView = (TextView)view1.findViewById(R.id.dynamic_item_title_tv);
	            feedviewholder.subtitleView = (TextView)view1.findViewById(R.id.dynamic_item_subtitle_tv);
	            feedviewholder.priceView = (TextView)view1.findViewById(R.id.dynamic_item_price_tv);
	            feedviewholder.divider = view1.findViewById(R.id.dynamic_item_divider_iv);
	            feedviewholder.containerLayout = (LinearLayout)view1.findViewById(R.id.dynamic_item_container_layout);
	            feedviewholder.imageLayout = (LinearLayout)view1.findViewById(R.id.dynamic_item_image_layout);
	            feedviewholder.thumbnail = (ImageView)view1.findViewById(R.id.dynamic_item_thumbnail_iv);
	            view1.setTag(feedviewholder);
	        } else
	        {
	            feedviewholder = (FeedViewHolder)view1.getTag();
	        }
            // Divider, name and container are always hidden in this row.
            feedviewholder.divider.setVisibility(View.GONE);
            feedviewholder.nameView.setVisibility(View.GONE);
            feedviewholder.containerLayout.setVisibility(View.GONE);
            // Avatar is requested at 50 dp in both width and height.
            if(dynamicitem.user.avatar != null && !dynamicitem.user.avatar.equals(""))
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, dynamicitem.user.avatar, DensityUtil.dpToPx(activity, 50F)), feedviewholder.avatar, activity.defaultAvatar, DensityUtil.dpToPx(activity, 50F), DensityUtil.dpToPx(activity, 50F), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, feedviewholder.avatar, activity.defaultAvatar, 0, 0, null, 0);
            // Empty fields are cleared (a picture to its placeholder), so a recycled row keeps none
            // of its previous item.
            if(dynamicitem.user.name != null && !dynamicitem.user.name.equals(""))
                feedviewholder.titleView.setText(dynamicitem.user.name);
            else
                feedviewholder.titleView.setText("");
            if(dynamicitem.content != null && !dynamicitem.content.equals(""))
                feedviewholder.subtitleView.setText(dynamicitem.content);
            else
                feedviewholder.subtitleView.setText("");
            // Only the first image is used; width and height come from the image layout and read 0
            // until it has been laid out.
            if(dynamicitem.feed.images != null && !dynamicitem.feed.images.isEmpty())
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)dynamicitem.feed.images.get(0), feedviewholder.imageLayout.getWidth()), feedviewholder.thumbnail, activity.defaultImage, feedviewholder.imageLayout.getWidth(), feedviewholder.imageLayout.getHeight(), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, feedviewholder.thumbnail, activity.defaultImage, 0, 0, null, 0);
            if(dynamicitem.feed.price != null && !dynamicitem.feed.price.equals(""))
                feedviewholder.priceView.setText(dynamicitem.feed.price);
            else
                feedviewholder.priceView.setText("");
            feedviewholder.thumbnail.setOnClickListener(new FeedImageClickListener(this, dynamicitem));
            break;
        }

        // Type 4 shows a grid item with an image strip and a recommend marker.
        case 4:
            FeedGridViewHolder feedgridviewholder;
            if(view1 == null)
            {
                feedgridviewholder = new FeedGridViewHolder(view);
                view1 = inflater.inflate(R.layout.weshop_personalcenter_dynamic_list_feedgrid_item, null);
                feedgridviewholder.avatar = (RoundImageView)view1.findViewById(R.id.dynamic_item_avatar_feed_iv);
                feedgridviewholder.nameView = (TextView)view1.findViewById(R.id.dynamic_item_name_tv);
                feedgridviewholder.titleView = (TextView)view1.findViewById(R.id.dynamic_item_title_tv);
                feedgridviewholder.subtitleView = (TextView)view1.findViewById(R.id.dynamic_item_subtitle_tv);
                feedgridviewholder.priceView = (TextView)view1.findViewById(R.id.dynamic_item_price_tv);
                feedgridviewholder.divider = view1.findViewById(R.id.dynamic_item_divider_iv);
                feedgridviewholder.containerLayout = (LinearLayout)view1.findViewById(R.id.dynamic_item_feedgrid_container_layout);
                view1.findViewById(R.id.dynamic_item_image_layout);
                feedgridviewholder.thumbnail = (ImageView)view1.findViewById(R.id.dynamic_item_feedgrid_recommend_iv);
                feedgridviewholder.imageView = (LayoutImageView)view1.findViewById(R.id.dynamic_item_feedgrid_livlt);
                view1.setTag(feedgridviewholder);
            } else
            {
                feedgridviewholder = (FeedGridViewHolder)view1.getTag();
            }
            feedgridviewholder.divider.setVisibility(View.GONE);
            feedgridviewholder.nameView.setVisibility(View.GONE);
            if(dynamicitem.user.avatar != null && !dynamicitem.user.avatar.equals(""))
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, dynamicitem.user.avatar, DensityUtil.dpToPx(activity, 50F)), feedgridviewholder.avatar, activity.defaultAvatar, DensityUtil.dpToPx(activity, 50F), DensityUtil.dpToPx(activity, 50F), null, 0);
            else
                activity.imageLoader.displayImage(activity, null, feedgridviewholder.avatar, activity.defaultAvatar, 0, 0, null, 0);
            if(dynamicitem.user.name != null && !dynamicitem.user.name.equals(""))
                feedgridviewholder.titleView.setText(dynamicitem.user.name);
            else
                feedgridviewholder.titleView.setText("");
            if(dynamicitem.content != null && !dynamicitem.content.equals(""))
                feedgridviewholder.subtitleView.setText(dynamicitem.content);
            else
                feedgridviewholder.subtitleView.setText("");
            // The grid text is set without the empty check used for the other fields.
            feedgridviewholder.priceView.setText(dynamicitem.grid.text);
            if(dynamicitem.grid.recommended)
                feedgridviewholder.thumbnail.setVisibility(View.VISIBLE);
            else
                feedgridviewholder.thumbnail.setVisibility(View.GONE);
            feedgridviewholder.containerLayout.setOnClickListener(new FeedActionClickListener(this, dynamicitem));
            // With no image list the image strip is hidden.
            if(dynamicitem.grid.images != null)
            {
                feedgridviewholder.imageView.setVisibility(View.VISIBLE);
                // Each image URL is wrapped in a SourceItemInfo for the image strip.
                ArrayList arraylist = new ArrayList();
                for(int j = 0; j < dynamicitem.grid.images.size(); j++)
                {
                    SourceItemInfo sourceiteminfo = new SourceItemInfo();
                    sourceiteminfo.sourceId = (String)dynamicitem.grid.images.get(j);
                    arraylist.add(sourceiteminfo);
                }

                feedgridviewholder.imageView.setImageResource(activity, arraylist);
            } else
            {
                feedgridviewholder.imageView.setVisibility(View.GONE);
            }
            break;
        }
        return view1;
    }
}
