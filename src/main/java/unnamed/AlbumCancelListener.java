/*
 * Closes the album activity on a click, first setting result code 50000 with an empty Intent, so
 * the caller gets a result that carries no selected pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 相册取消监听器，点击后返回空结果并关闭activity
 */
public final class AlbumCancelListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumCancelListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View clickView)
    {
        Intent intent = new Intent();
        WeShopAlbumView.getActivity(albumView).setResult(50000, intent);
        WeShopAlbumView.getActivity(albumView).finish();
    }
}
