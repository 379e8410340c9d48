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

/**
 * List adapter in which each row shows a PairItem as two columns.
 */
public final class PairListAdapter extends BaseAdapter
{

    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView view;

    public PairListAdapter(WeShopPersonalCenterView weshoppersonalcenterview, BaseActivity baseactivity, ArrayList arraylist)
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
        return i;
    }

    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        ItemInfo itemInfo = ((PairItem)items.get(i)).left;
        ItemInfo rightItem = ((PairItem)items.get(i)).right;
        PairViewHolder pairViewHolder;
        if(view1 == null)
        {
            pairViewHolder = new PairViewHolder(view);
            view1 = inflater.inflate(R.layout.pair_grid_item, null);
            pairViewHolder.leftLayout = (LinearLayout)view1.findViewById(R.id.pair_grid_item_left_layout);
            pairViewHolder.leftImage = (ImageView)view1.findViewById(R.id.pair_grid_item_left_iv);
            pairViewHolder.leftTitle = (TextView)view1.findViewById(R.id.pair_grid_item_title_left_tv);
            pairViewHolder.rightTitle = (TextView)view1.findViewById(R.id.pair_grid_item_title_right_tv);
            pairViewHolder.rightLayout = (LinearLayout)view1.findViewById(R.id.pair_grid_item_right_layout);
            pairViewHolder.rightImage = (ImageView)view1.findViewById(R.id.pair_grid_item_right_iv);
            pairViewHolder.leftSubtitle = (TextView)view1.findViewById(R.id.pair_grid_item_subtitle_left_tv);
            pairViewHolder.rightSubtitle = (TextView)view1.findViewById(R.id.pair_grid_item_subtitle_right_tv);
            view1.setTag(pairViewHolder);
        } else
        {
            pairViewHolder = (PairViewHolder)view1.getTag();
        }
        if(itemInfo == null)
        {
            // A null left item returns a null view, and the inflated or recycled view is dropped.
            view1 = null;
        } else
        {
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)pairViewHolder.leftImage.getLayoutParams();
            // Square tiles: width and height are half of the screen width minus 15 dp, e.g. (720 -
            // 30) / 2 = 345 px at 2x density.
            layoutparams.height = (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2;
            pairViewHolder.leftImage.setLayoutParams(layoutparams);
            // Only the first image of the item is shown.
            activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)itemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2), pairViewHolder.leftImage, activity.defaultImage, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
            pairViewHolder.leftTitle.setText(itemInfo.title);
            // The right title field shows the left item's price.
            pairViewHolder.rightTitle.setText(itemInfo.price.getText());
            pairViewHolder.leftLayout.setOnClickListener(new PairLeftClickListener(this, itemInfo));
            // INVISIBLE rather than GONE keeps the left tile at half width when the row has only
            // one item.
            if(rightItem == null)
                pairViewHolder.rightLayout.setVisibility(View.INVISIBLE);
            else
            {
                pairViewHolder.rightLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams)pairViewHolder.rightImage.getLayoutParams();
                layoutparams1.height = (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2;
                pairViewHolder.rightImage.setLayoutParams(layoutparams1);
                activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)rightItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2), pairViewHolder.rightImage, activity.defaultImage, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, (WeShopPersonalCenterView.getScreenWidth(view) - DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
                // The left subtitle field shows the right item's title.
                pairViewHolder.leftSubtitle.setText(rightItem.title);
                pairViewHolder.rightSubtitle.setText(rightItem.price.getText());
                pairViewHolder.rightLayout.setOnClickListener(new PairRightClickListener(this, rightItem));
            }
        }
        return view1;
    }
}
