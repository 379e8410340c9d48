/*
 * Opens one album when its row is clicked. The activity's content container is emptied, and a
 * full-size album view is built for the album at the stored position, given the cover view's album
 * list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import welvavan.com.client3499656.view.WeShopAlbumCoverView;
import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 相册列表项点击监听器，点击后展开AlbumView
 */
final class AlbumClickListener implements View.OnClickListener
{
    private AlbumListAdapter adapter;
    private int position;

    AlbumClickListener(AlbumListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View clickView)
    {
        // Clearing first leaves the new album view as the container's only child, so it replaces
        // the cover list.
        adapter.activity.contentContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
        albumView.setLayoutParams(layoutParams);
        albumView.init(adapter.activity, (AlbumInfo) adapter.albums.get(position),
                WeShopAlbumCoverView.getAlbums(adapter.coverView));
        adapter.activity.contentContainer.addView(albumView);
    }
}
