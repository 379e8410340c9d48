/*
 * Builds the rows of the person detail page's topic list from a list of TopicInfo items, reusing
 * each row's views through a RowViewHolder kept as the view's tag. Each row shows or hides its
 * avatar, title, subtitle, a large image or a summary block, and extra text depending on which
 * fields are empty. Images go through LogUtil.getImageUrl for a sized URL and then
 * activity.imageLoader. Taps on images go to ImageClickListener4 or ChildImageClickListener and a
 * tap on the row goes to ItemOpenListener2; the image listeners read the package-private activity
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
    
    
    private LayoutInflater inflater;
    /**
     * Holds TopicInfo entries; getView casts each one, so any other type fails with a
     * ClassCastException.
     */
    private ArrayList items;
    /**
     * Package-private so the click listeners built here can start activities from it.
     */
    BaseActivity activity;
    
    PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items)
    {
        this.items = items;
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Ids are plain positions, so they are not stable if the list changes order.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TopicInfo topicItem = (TopicInfo)items.get(position);
        if (topicItem != null)
        {
            RowViewHolder rowViewHolder;
            // A new row is inflated when there is no view to reuse or its tag is not a
            // RowViewHolder, for example a view built by another adapter; otherwise the cached
            // holder skips the findViewById lookups.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof RowViewHolder))
            {
                rowViewHolder = new RowViewHolder(this, (byte)0);
                // Inflating with a null parent means the layout root's own layout parameters are
                // not applied against the list.
                convertView = inflater.inflate(R.layout.home_topic_block, null);
                rowViewHolder.avatar = (ImageView)convertView.findViewById(R.id.img_avatar);
                rowViewHolder.title = (TextView)convertView.findViewById(R.id.txt_title);
                rowViewHolder.subtitle = (TextView)convertView.findViewById(R.id.txt_subtitle);
                rowViewHolder.image = (ImageView)convertView.findViewById(R.id.img_badge);
                rowViewHolder.container = (RelativeLayout)convertView.findViewById(R.id.lay_child);
                rowViewHolder.label = (TextView)convertView.findViewById(R.id.txt_label);
                rowViewHolder.summary = (TextView)convertView.findViewById(R.id.txt_summary);
                rowViewHolder.icon = (ImageView)convertView.findViewById(R.id.img_icon);
                rowViewHolder.extraText = (TextView)convertView.findViewById(R.id.txt_extra);
                rowViewHolder.timeText = (TextView)convertView.findViewById(R.id.txt_time);
                rowViewHolder.countText = (TextView)convertView.findViewById(R.id.txt_count);
                convertView.setTag(rowViewHolder);
            }
            else
            {
                rowViewHolder = (RowViewHolder)convertView.getTag();
            }
            // The string fields are compared with equals, so avatarUrl, title, subtitle, imageUrl
            // and extraText must be non-null.
            if (!topicItem.avatarUrl.equals(""))
            {
                rowViewHolder.avatar.setVisibility(View.VISIBLE);
                // One square size from 32 dp is passed as both width and height to getImageUrl and
                // to displayImage, so the requested and displayed sizes match.
                int avatarSize = DensityUtil.dpToPx(activity, 32.0f);
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, topicItem.avatarUrl, avatarSize, avatarSize), rowViewHolder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
            }
            else
            {
                rowViewHolder.avatar.setVisibility(View.GONE);
            }
            if (!topicItem.title.equals(""))
            {
                rowViewHolder.title.setVisibility(View.VISIBLE);
                rowViewHolder.title.setText(topicItem.title);
            }
            else
            {
                rowViewHolder.title.setVisibility(View.GONE);
            }
            if (!topicItem.subtitle.equals(""))
            {
                rowViewHolder.subtitle.setVisibility(View.VISIBLE);
                rowViewHolder.subtitle.setText(topicItem.subtitle);
            }
            else
            {
                rowViewHolder.subtitle.setVisibility(View.GONE);
            }
            // A large image and the summary block share the slot: a non-empty imageUrl wins and
            // hides the block, a null summary hides both, and only then is the block shown.
            if (!topicItem.imageUrl.equals(""))
            {
                rowViewHolder.image.setVisibility(View.VISIBLE);
                rowViewHolder.container.setVisibility(View.GONE);
                int imageSize = DensityUtil.dpToPx(activity, 150.0f);
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, topicItem.imageUrl, imageSize, imageSize), rowViewHolder.image, activity.defaultImage, imageSize, imageSize, null, 0);
                // Listeners are set on every bind because rows are recycled; a listener from an
                // earlier bind would still point at the old topic.
                rowViewHolder.image.setOnClickListener(new ImageClickListener4(this, topicItem));
            }
            else if (topicItem.summary == null)
            {
                rowViewHolder.container.setVisibility(View.GONE);
                rowViewHolder.image.setVisibility(View.GONE);
            }
            else
            {
                rowViewHolder.container.setVisibility(View.VISIBLE);
                rowViewHolder.image.setVisibility(View.GONE);
                if (topicItem.summary != null)
                {
                    ProfileSummary summary = topicItem.summary;
                    if (!summary.label.equals(""))
                    {
                        rowViewHolder.label.setVisibility(View.VISIBLE);
                        rowViewHolder.label.setText(summary.label);
                    }
                    else
                    {
                        rowViewHolder.label.setVisibility(View.GONE);
                    }
                    if (!summary.value.equals(""))
                    {
                        rowViewHolder.summary.setVisibility(View.VISIBLE);
                        rowViewHolder.summary.setText(summary.value);
                    }
                    else
                    {
                        rowViewHolder.summary.setVisibility(View.GONE);
                    }
                    // The summary picture uses the same 150 dp square as the main image and opens
                    // its own url when tapped.
                    if (!summary.url.equals(""))
                    {
                        rowViewHolder.icon.setVisibility(View.VISIBLE);
                        int imageSize = DensityUtil.dpToPx(activity, 150.0f);
                        activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, summary.url, imageSize, imageSize), rowViewHolder.icon, activity.defaultImage, imageSize, imageSize, null, 0);
                        rowViewHolder.icon.setOnClickListener(new ChildImageClickListener(this, summary));
                    }
                    else
                    {
                        rowViewHolder.icon.setVisibility(View.GONE);
                    }
                    // Time text gets secondaryCount and count text gets primaryCount, each after a
                    // label from string resources.
                    rowViewHolder.timeText.setText(activity.getString(R.string.update_time) + summary.secondaryCount);
                    rowViewHolder.countText.setText(activity.getString(R.string.reply_count) + summary.primaryCount);
                }
            }
            if (!topicItem.extraText.equals(""))
            {
                rowViewHolder.extraText.setVisibility(View.VISIBLE);
                rowViewHolder.extraText.setText(topicItem.extraText);
            }
            else
            {
                rowViewHolder.extraText.setVisibility(View.GONE);
            }
            // Row-level press highlight, white background and click handling are reset on every
            // bind, so a recycled row reacts for its current topic.
            convertView.setOnTouchListener(new PressHighlightListener(this));
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            convertView.setClickable(true);
            convertView.setOnClickListener(new ItemOpenListener2(this, topicItem));
        }
        
        
        return convertView;
    }
}
