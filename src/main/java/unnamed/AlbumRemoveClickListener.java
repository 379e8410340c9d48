/*
 * Removes one selected picture from the album view's list when its cell is tapped. It unchecks the
 * matching album entries, then refreshes the count text and both grids.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopAlbumView;

final class AlbumRemoveClickListener implements View.OnClickListener {

    private AlbumAdapter adapter;
    /**
     * Captured at bind time; it is the index into the selected list that onClick removes.
     */
    private int position;

    AlbumRemoveClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For type-1 pictures, every album entry whose id, as text, equals the picture's id is
        // unchecked, and the album grid is then refreshed.
        if (((SelectedPic) WeShopAlbumView.getSelectedPics(adapter.view).get(position)).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getAlbum(adapter.view).imageIds.size(); i++) {
                if (("" + WeShopAlbumView.getAlbum(adapter.view).imageIds.get(i)).equals(((SelectedPic) WeShopAlbumView.getSelectedPics(adapter.view).get(position)).id)) {
                    WeShopAlbumView.getAlbum(adapter.view).selected.set(i, false);
                }
            }
            WeShopAlbumView.getAdapter(adapter.view).notifyDataSetChanged();
        }
        // The removal has to come after the uncheck loop, because that loop still reads the entry
        // at this position.
        WeShopAlbumView.getSelectedPics(adapter.view).remove(position);
        WeShopAlbumView.updateSelectedCount(adapter.view, adapter.getCount());
        // The count shown is the adapter's getCount, which is one less than the list size, written
        // as count/9.
        WeShopAlbumView.getCountText(adapter.view).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
    }
}
