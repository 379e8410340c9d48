/*
 * Binds the album list on the cover screen. Each row shows a cover picture and the album name with
 * its picture count. Clicking a row hands this adapter and the row position to AlbumClickListener,
 * which replaces the screen with that album's grid. The public activity and albums fields are read
 * directly by that listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopAlbumCoverView;

import java.util.List;

/**
 * 相册列表适配器，负责将AlbumInfo数据绑定到ListView每一项
 */
public final class AlbumListAdapter extends BaseAdapter
{
    public BaseActivity activity;
    public List albums;
    /**
     * Kept so the click listener can pass the cover view's album list on to the album view it
     * builds.
     */
    final WeShopAlbumCoverView coverView;

    public AlbumListAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity)
    {
        super();
        this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return albums.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return albums.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumItemHolder holder;
        AlbumInfo album = (AlbumInfo) albums.get(position);
        // A recycled row without a holder tag is inflated afresh, the same as a missing row.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AlbumItemHolder(coverView);
            convertView = LayoutInflater.from(activity).inflate(R.layout.album_row, null);
            holder.image = (ImageView) convertView.findViewById(R.id.album_cover_image);
            holder.label = (TextView) convertView.findViewById(R.id.album_name);
            convertView.setTag(holder);
        } else {
            holder = (AlbumItemHolder) convertView.getTag();
        }
        // Index 0 of imageIds is never shown as a cover. Index 1 is the first real picture, and a
        // placeholder is used when it is absent or null.
        if (album.imageIds.size() > 1 && album.imageIds.get(1) != null) {
            activity.imageLoader.displayImage(activity, "" + album.imageIds.get(1), holder.image, null, 0, 0, null, 5);
        } else {
            holder.image.setImageResource(R.drawable.album_camera);
        }
        // The count is size minus one, because index 0 is not counted as a picture. An album whose
        // imageIds has 5 entries is labelled "name(4)".
        holder.label.setText(album.name + "(" + (album.imageIds.size() - 1) + ")");
        // A new listener is set on every bind, so a recycled row opens the album now at its
        // position rather than the one it showed before.
        convertView.setOnClickListener(new AlbumClickListener(this, position));
        return convertView;
    }
}
