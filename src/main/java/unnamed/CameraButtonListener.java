/*
 * Starts the system camera to take a new picture for the album, with the shot written to a fixed
 * file under the app's external files directory. The path is stored on the album view before
 * launch, so later code can read it back through getCameraPath. If the selected list is full, the
 * warn view plays its animation instead. If external storage is not mounted, a dialog shows the
 * storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraButtonListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;

    CameraButtonListener(AlbumGridAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public final void onClick(View v) {
        // The check uses the raw list size, which is one more than the number of cells the grid
        // shows.
        if (WeShopAlbumView.getSelectedPics(adapter.albumView).size() < 10) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                WeShopAlbumView.setCameraPath(adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(adapter.albumView).getPackageName() + "/files/camera.jpg");
                File cameraFile = new File(WeShopAlbumView.getCameraPath(adapter.albumView));
                try {
                    // An existing file is left as it is; only a missing one is created, together
                    // with its parent folders.
                    if (!cameraFile.exists()) {
                        cameraFile.getParentFile().mkdirs();
                        cameraFile.createNewFile();
                    }

                } catch (IOException e) {
                    // A failure here is only logged, and the camera is still launched with the
                    // same path.
                    LogUtil.error("ZhuiDebug", "Could not create file.", e);
                }
                LogUtil.log("ZhuiDebug", WeShopAlbumView.getCameraPath(adapter.albumView));
                Uri uri = Uri.fromFile(cameraFile);
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The output extra tells the camera app to write the full image to this file URI.
                cameraIntent.putExtra("output", uri);
                // The result comes back to the activity's onActivityResult under this request
                // code.
                WeShopAlbumView.getActivity(adapter.albumView).startActivityForResult(cameraIntent, 50001);
            } else {
                new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.albumView)).setMessage(WeShopAlbumView.getActivity(adapter.albumView).getString(R.string.sdcard_invalid) + state).setCancelable(true).create().show();
            }

        } else {
            WeShopAlbumView.getWarnView(adapter.albumView).startAnimation(WeShopAlbumView.getWarnAnimation(adapter.albumView));
        }

    }
}
