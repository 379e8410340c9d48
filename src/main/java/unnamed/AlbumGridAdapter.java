/*
 * Feeds the photo grid from the album view's current album. Each cell is a square a quarter of the
 * screen width wide, pictures load by id through the activity's image loader, and each cell gets a
 * fresh click listener on every bind. Position 0 is always drawn as a camera button. Other
 * positions toggle selection through GridItemToggleListener, which writes the same selected list
 * this adapter reads to show check marks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 相册网格适配器，负责将图片数据绑定到GridView每一项
 */
public final class AlbumGridAdapter extends BaseAdapter
{
    /**
     * Package-visible so the listeners this adapter creates can reach the album view's lists and
     * widgets.
     */
    final WeShopAlbumView albumView;

    public AlbumGridAdapter(WeShopAlbumView albumView)
    {
        super();
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int position)
    {
        // imageIds and selected are parallel lists indexed by grid position.
        return WeShopAlbumView.getAlbum(albumView).imageIds.get(position);
    }

    @Override
    public final int getCount()
    {
        return WeShopAlbumView.getAlbum(albumView).imageIds.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        GridItemHolder holder;
        int imageId = (Integer) WeShopAlbumView.getAlbum(albumView).imageIds.get(position);
        // A recycled view without a holder tag is treated like a missing view and inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            holder = new GridItemHolder(this);
            convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.album_grid_image);
            // Width and height are both screenWidth / 4, e.g. a 1080 px wide screen gives 270 px
            // square cells.
            holder.image.getLayoutParams().width = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
            holder.image.getLayoutParams().height = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
            holder.checkMark = (ImageView) convertView.findViewById(R.id.album_grid_check);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // The entry at position 0 of imageIds is never loaded as a picture; that cell becomes the
        // camera button instead.
        if (position == 0) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(R.drawable.album_camera);
            holder.image.setOnClickListener(new CameraButtonListener(this));
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WeShopAlbumView.getActivity(albumView).imageLoader.displayImage(WeShopAlbumView.getActivity(albumView),
                    "" + imageId, holder.image, null, 0, 0, null, 5);
            holder.image.setOnClickListener(new GridItemToggleListener(this, holder, position, imageId));
            // When imageId is 0, the check mark keeps whatever visibility the recycled view last
            // had.
            if (imageId != 0) {
                if ((Boolean) WeShopAlbumView.getAlbum(albumView).selected.get(position)) {
                    holder.checkMark.setVisibility(View.VISIBLE);
                } else {
                    holder.checkMark.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
}
