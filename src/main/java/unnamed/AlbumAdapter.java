/*
 * Feeds the album view's list of selected pictures into a grid, one cell per entry. Each cell gets
 * a listener that removes its own entry when tapped. Every call reads the shared list afresh
 * through the view's static accessors, so changes made elsewhere show up after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {

    /**
     * Package-visible so AlbumRemoveClickListener can reach the same album view through its
     * adapter reference.
     */
    final WeShopAlbumView view;

    public AlbumAdapter(WeShopAlbumView view) {
        this.view = view;
    }

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPics(view).get(position);
    }

    @Override
    public final int getCount() {
        // Reports one cell fewer than the list holds, so the last entry is never asked for by
        // position; with 4 entries the grid shows 3.
        return (WeShopAlbumView.getSelectedPics(view).size() - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SelectedPic pic = ((SelectedPic) WeShopAlbumView.getSelectedPics(view).get(position));
        ImageView imageView;

        if (pic != null) {
            // A recycled cell keeps its ImageView in its tag, so the lookup by id happens only
            // when a layout is newly inflated.
            if (convertView != null && convertView.getTag() != null) {
                imageView = (ImageView) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(view)).inflate(R.layout.most_photos_item, null);
                imageView = (ImageView) convertView.findViewById(R.id.most_photo_item);
                convertView.setTag(imageView);
            }
            // Only entries of type 1 start an image load, with the entry id passed as text; other
            // types start no load here.
            if (pic.type == 1)
                WeShopAlbumView.getActivity(view).imageLoader.displayImage(WeShopAlbumView.getActivity(view), pic.id + "", imageView, null, 0, 0, null, 5);
            // A new listener is set on each bind because the position it captures changes when the
            // cell is recycled.
            convertView.setOnClickListener(new AlbumRemoveClickListener(this, position));
        }
        // When the entry is null, the incoming convertView is returned unchanged, and it may
        // itself be null.
        return convertView;
    }
}
