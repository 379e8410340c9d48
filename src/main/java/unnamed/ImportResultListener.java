/*
 * Handles an activity result on the album screen. For request code 50001 with RESULT_OK, it shows
 * the progress dialog and posts an ImportPhotoTask to the grid view, which runs it on the UI
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 导入结果监听器，请求码50001成功返回后在后台将新照片插入相册
 */
public final class ImportResultListener implements ActivityResultListener
{
    /**
     * Package-visible so ImportPhotoTask can reach the album view.
     */
    final WeShopAlbumView albumView;

    public ImportResultListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result, or any other request code, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 50001) {
            WeShopAlbumView.getProgressDialog(albumView).show();
            WeShopAlbumView.getGridView(albumView).post(new ImportPhotoTask(this));
        }
    }
}
