/*
 * Shows the gallery's feed items as fixed-size image views, one per item. Each image is loaded
 * through the activity's image loader from a URL built from the item's image URL and the gallery's
 * image size. Tapping an image starts a reload of the gallery for that item through
 * GalleryItemClickListener2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
    /**
     * Package-visible so GalleryItemClickListener2 can change this gallery's page and parameters.
     */
    final CListGalleryView gallery;
    ArrayList items;
    private BaseActivity activity;

    GalleryAdapter(CListGalleryView gallery, BaseActivity activity)
    {
        super();
        this.gallery = gallery;
        // Holds the list returned by getFeedItems, so later changes to that list show up here.
        items = CListGalleryView.getFeedItems(gallery);
        this.activity = activity;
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
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = null;
        // New views are built only when there is none to recycle. A recycled view is cast to
        // ImageView, since this adapter returns only ImageViews or null.
        if(convertView == null)
        {
            FeedItem item = (FeedItem)items.get(position);
            // A null item with no recycled view returns null; a null item with a recycled view
            // fails below at item.imageUrl.
            if(item == null)
            {
                return imageView;
            }
            imageView = new ImageView(activity);
            // Each cell is fixed to the gallery's image width and height, the same size passed to
            // the URL builder and the loader below.
            imageView.setLayoutParams(new android.widget.Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
            imageView.setAdjustViewBounds(false);
            // CENTER draws the image at its own size in the middle of the cell, without scaling.
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            imageView = (ImageView)convertView;
        }
        FeedItem item = (FeedItem)items.get(position);
        activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), imageView, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
        imageView.setClickable(true);
        // A new listener is attached on every bind, so a recycled view opens the item it shows
        // now.
        imageView.setOnClickListener(new GalleryItemClickListener2(this, item));
        return imageView;
    }
}
