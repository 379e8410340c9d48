/*
 * Fills a list whose rows each show two items side by side, taken from PairItem entries. getView
 * inflates a row once, caches its views in a PairViewHolder on the tag and rebinds them when the
 * row is recycled. Each tile gets a square image sized to half the screen width minus a margin,
 * the title, the price text and a click listener that dispatches the item's action. A missing
 * right item hides its tile.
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
import welvavan.com.client3499656.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PairListAdapter extends BaseAdapter
{

    /**
     * Holds PairItem entries, one per row; positions are indexes into it.
     */
    ArrayList items;
    /**
     * Source of the image loader and the default image, and the context handed to ActionDispatcher
     * on click.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView view;

    public PairListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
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

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ItemInfo leftItem = ((PairItem)items.get(position)).left;
        ItemInfo rightItem = ((PairItem)items.get(position)).right;
        PairViewHolder pairViewHolder;
        // A new row is inflated and its views looked up once; recycled rows reuse the holder from
        // the tag.
        if(convertView == null)
        {
            pairViewHolder = new PairViewHolder(view);
            convertView = inflater.inflate(R.layout.pair_grid_item, null);
            pairViewHolder.leftLayout = (LinearLayout)convertView.findViewById(R.id.pair_grid_item_left_layout);
            pairViewHolder.leftImage = (ImageView)convertView.findViewById(R.id.pair_grid_item_left_iv);
            pairViewHolder.leftTitle = (TextView)convertView.findViewById(R.id.pair_grid_item_title_left_tv);
            pairViewHolder.leftPrice = (TextView)convertView.findViewById(R.id.pair_grid_item_title_right_tv);
            pairViewHolder.rightLayout = (LinearLayout)convertView.findViewById(R.id.pair_grid_item_right_layout);
            pairViewHolder.rightImage = (ImageView)convertView.findViewById(R.id.pair_grid_item_right_iv);
            pairViewHolder.rightTitle = (TextView)convertView.findViewById(R.id.pair_grid_item_subtitle_left_tv);
            pairViewHolder.rightPrice = (TextView)convertView.findViewById(R.id.pair_grid_item_subtitle_right_tv);
            convertView.setTag(pairViewHolder);
        } else
        {
            pairViewHolder = (PairViewHolder)convertView.getTag();
        }
        if(leftItem == null)
        {
            convertView = null;
        } else
        {
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams)pairViewHolder.leftImage.getLayoutParams();
            // A screen width of 1080 px with 15 dp coming out as 45 px gives (1080 - 45) / 2 =
            // 517, the integer division dropping the half; the same value sizes the request and
            // the decode below, which keeps the image square.
            leftParams.height = (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2;
            pairViewHolder.leftImage.setLayoutParams(leftParams);
            // Only the item's first image is shown, so images must hold at least one entry.
            activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)leftItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2), pairViewHolder.leftImage, activity.defaultImage, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
            pairViewHolder.leftTitle.setText(leftItem.title);
            pairViewHolder.leftPrice.setText(leftItem.price.getText());
            // A fresh listener on each bind makes a recycled tile open the item it now shows.
            pairViewHolder.leftLayout.setOnClickListener(new PairLeftClickListener(this, leftItem));
            // INVISIBLE rather than GONE keeps the empty tile's space in the row.
            if(rightItem == null)
                pairViewHolder.rightLayout.setVisibility(View.INVISIBLE);
            else
            {
                // Visibility is set back because a recycled row may have had its right tile
                // hidden.
                pairViewHolder.rightLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)pairViewHolder.rightImage.getLayoutParams();
                rightParams.height = (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2;
                pairViewHolder.rightImage.setLayoutParams(rightParams);
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)rightItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2), pairViewHolder.rightImage, activity.defaultImage, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
                pairViewHolder.rightTitle.setText(rightItem.title);
                pairViewHolder.rightPrice.setText(rightItem.price.getText());
                pairViewHolder.rightLayout.setOnClickListener(new PairRightClickListener(this, rightItem));
            }
        }
        return convertView;
    }
}
