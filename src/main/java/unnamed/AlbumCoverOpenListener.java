/*
 * Switches from one album's grid back to the list of album covers. The container is emptied, a new
 * full-size cover view is built and given the album view's current selected pictures, and the
 * header title is reset to the album list title.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import welvavan.com.client3499656.view.WeShopAlbumCoverView;
import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 封面打开监听器，点击后从相册详情切换回相册封面列表视图
 */
public final class AlbumCoverOpenListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumCoverOpenListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View clickView)
    {
        WeShopAlbumView.getActivity(albumView).contentContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(albumView));
        coverView.setLayoutParams(layoutParams);
        // The album view's selected list is handed to the cover view, so picks made in this album
        // go with it.
        coverView.init(WeShopAlbumView.getActivity(albumView), WeShopAlbumView.getSelectedPics(albumView));
        WeShopAlbumView.getActivity(albumView).contentContainer.addView(coverView);
        WeShopAlbumView.getActivity(albumView).setHeader(WeShopAlbumView.getActivity(albumView).getString(R.string.album_list_title), null);
    }
}
