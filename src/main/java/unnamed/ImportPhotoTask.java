/*
 * Imports a photo just taken by the camera into the media store and selects it. It reads the file
 * at the album view's camera path and decodes it with a sample size picked from its byte length.
 * It inserts the bitmap as a new media image and asks the media scanner to scan it. The new
 * image's id is prepended to the selected pictures, the counter and selected adapter are
 * refreshed, and the grid is rebuilt from the current album. The progress dialog that
 * ImportResultListener showed is then dismissed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopAlbumView;

import java.io.File;

/**
 * 导入照片任务，从拍摄路径读取图片、解码并插入媒体库
 */
final class ImportPhotoTask implements Runnable
{
    /**
     * Gives access to the album view whose camera path, lists and widgets this task uses.
     */
    private ImportResultListener listener;

    ImportPhotoTask(ImportResultListener importResultListener)
    {
        listener = importResultListener;
    }

    @Override
    public final void run()
    {
        Uri photoUri;
        try {
            // Failure to build the URI (no camera path on a screen made anew) shows a toast and
            // leaves photoUri null, which skips the import.
            photoUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(listener.albumView)));
        } catch (Exception caughtError) {
            // String.valueOf turns a null exception message into the text "null" for the toast.
            Toast.makeText(WeShopAlbumView.getActivity(listener.albumView), String.valueOf(caughtError.getMessage()), Toast.LENGTH_LONG).show();
            caughtError.printStackTrace();
            photoUri = null;
        }
        if (photoUri != null) {
            try {
                ContentResolver resolver = WeShopAlbumView.getActivity(listener.albumView).getContentResolver();
                // 3500000 is passed as the read buffer size for the photo bytes.
                byte imageData[] = WeShopAlbumView.readBytes(listener.albumView,
                        resolver.openInputStream(Uri.parse(photoUri.toString())), 3500000);
                BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
                // 0x800000 bytes is 8 MiB. Larger data decodes with inSampleSize 3, e.g. a 9 MiB
                // file. Smaller data decodes with inSampleSize 2. Data of exactly 0x800000 bytes
                // sets no sample size and keeps the default.
                if (imageData.length > 0x800000) {
                    decodeOpts.inSampleSize = 3;
                } else if (imageData.length < 0x800000) {
                    decodeOpts.inSampleSize = 2;
                } else if (imageData.length < 0x400000) {
                    decodeOpts.inSampleSize = 1;
                }
                Bitmap importedBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, decodeOpts);
                // insertImage returns the new image's content URI as a string; only its path part
                // is kept.
                String imagePath = Uri.parse(MediaStore.Images.Media.insertImage(
                        WeShopAlbumView.getActivity(listener.albumView).getContentResolver(),
                        importedBitmap, "", "")).getPath();
                // That path is appended to the external storage root to form a file URI, which the
                // media scanner is asked to scan (only the system may send MEDIA_MOUNTED).
                Uri localFileUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + imagePath);
                WeShopAlbumView.getActivity(listener.albumView)
                        .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localFileUri));
                // parseId reads the last path segment as a number, so a path ending
                // ".../media/123" gives the id "123". A segment that is not numeric throws into
                // the catch below.
                String imageId = "" + ContentUris.parseId(localFileUri);
                // The bitmap is recycled once the media store holds its copy, which frees its
                // pixels before the lists update.
                importedBitmap.recycle();
                SelectedPic pic = new SelectedPic();
                pic.id = imageId;
                pic.type = 1;
                pic.selected = 0;
                WeShopAlbumView.getSelectedPics(listener.albumView).add(0, pic);
                WeShopAlbumView.updateSelectedCount(listener.albumView,
                        WeShopAlbumView.getSelectedPics(listener.albumView).size() - 1);
                WeShopAlbumView.getCountText(listener.albumView)
                        .setText(WeShopAlbumView.getSelectedPics(listener.albumView).size() - 1 + "/9");
                WeShopAlbumView.getSelectedAdapter(listener.albumView).notifyDataSetChanged();
                WeShopAlbumView.updateSelectedCount(listener.albumView,
                        WeShopAlbumView.resolveImageId(listener.albumView, WeShopAlbumView.getCameraDir(listener.albumView)));
                WeShopAlbumView.refreshGrid(listener.albumView, WeShopAlbumView.getAlbum(listener.albumView),
                        WeShopAlbumView.getSelectedPics(listener.albumView));
            } catch (Exception caughtError) {
                // A failure in reading, decoding, inserting or parsing shows its message as a long
                // toast. A failure before the new pic is added leaves the selection unchanged.
                Toast.makeText(WeShopAlbumView.getActivity(listener.albumView), caughtError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // The progress dialog closes whether the import worked or failed.
        WeShopAlbumView.getProgressDialog(listener.albumView).dismiss();
    }
}
