package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Gallery adapter whose image views are sized by the gallery view's image width and height.
 */
public final class GalleryAdapter extends BaseAdapter
{
    final CListGalleryView gridView;
    ArrayList items;
    private BaseActivity activity;

    GalleryAdapter(CListGalleryView cLGV, BaseActivity baseactivity)
    {
        super();
        gridView = cLGV;
        // Holds the list returned by getImages, so later changes to that list show up here.
        items = CListGalleryView.getFeedItems(cLGV);
        activity = baseactivity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageview = null;
        // A new ImageView is built only when no recycled view is passed in.
        if(view == null)
        {
            FeedItem feeditem = (FeedItem)items.get(i);
            // A null item with no recycled view returns null; a null item with a recycled view
            // fails below at feeditem1.imageUrl.
            if(feeditem == null)
            {
                return imageview;
            }
            imageview = new ImageView(activity);
            imageview.setLayoutParams(new android.widget.Gallery.LayoutParams(CListGalleryView.getImageWidth(gridView), CListGalleryView.getImageHeight(gridView)));
            imageview.setAdjustViewBounds(false);
            imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            imageview = (ImageView)view;
        }
        FeedItem feeditem1 = (FeedItem)items.get(i);
        // The URL and the decode both use the same width and height as the layout params.
        activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, feeditem1.imageUrl, CListGalleryView.getImageWidth(gridView), CListGalleryView.getImageHeight(gridView)), imageview, activity.defaultImage, CListGalleryView.getImageWidth(gridView), CListGalleryView.getImageHeight(gridView), null, 0);
        imageview.setClickable(true);
        // A fresh listener is set every time, so a recycled view opens the item now bound to it.
        imageview.setOnClickListener(new GalleryItemClickListener2(this, feeditem1));
        return imageview;
    }
}
