package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 相册完成监听器，点击后将已选图片列表返回给调用方并关闭activity
 */
public final class AlbumDoneListener implements View.OnClickListener
{
    private WeShopAlbumView albumView;

    public AlbumDoneListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(View clickView)
    {
        Intent intent = new Intent();
        // The list is returned as-is and may still hold its trailing placeholder entry, which the
        // on-screen count excludes.
        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(albumView));
        WeShopAlbumView.getActivity(albumView).setResult(50000, intent);
        WeShopAlbumView.getActivity(albumView).finish();
    }
}
