/*
 * Loads an icon in the background and shows it in the given ImageView. loadIcon turns the URL in
 * the first parameter into a bitmap, either from the private file cache or from a fresh download,
 * and onPostExecute displays it on the UI thread. On success it routes taps to IconClickListener2
 * when the ad config's click mode is 0, and marks the icon as shown on PhoneGap. The show latch is
 * counted down even when loading failed, so waiters are released either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import welvavan.com.client3499656.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask
{
    private Context context;
    private ImageView imageView;
    ArrayList items;
    final PhoneGap phoneGap;

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadIcon((String[])params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(phoneGap.adConfig.clickMode == 0)
                imageView.setOnClickListener(new IconClickListener2(this));
            PhoneGap.setIconShown(phoneGap, true);
        }
        PhoneGap.getShowLatch().countDown();
    }

    public IconLoadTask2(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items)
    {
        super();
        this.phoneGap = phoneGap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // Uses the cached icon if present, else downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadIcon(String[] params)
    {
        Bitmap bitmap = null;
        try
        {
            String url = params[0];
            // The cache name is a hash of the URL, so the same URL always maps to the same file
            // and a repeated URL skips the download.
            String fileName = "VENDOR_ICONCACHE_" + DensityUtil.hash(url) + ".png";
            if(phoneGap.getFileStreamPath(fileName).exists())
            {
                bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(fileName).getAbsolutePath());
            } else
            {
                Bitmap downloaded = HttpClientUtil.downloadBitmap(context, url);
                int height = downloaded.getHeight();
                int width = downloaded.getWidth();
                // Example: on a display 1080 pixels wide, 60 * 1080 / 100 = 648. A 400x200
                // download then scales to 648 wide and 200 * 648 / 400 = 324 high, which keeps its
                // aspect ratio.
                int targetWidth = 60 * phoneGap.getWindowManager().getDefaultDisplay().getWidth() / 100;
                Bitmap scaled = Bitmap.createScaledBitmap(downloaded, targetWidth, (height * targetWidth) / width, true);
                downloaded.recycle();
                // The scaled bitmap is assigned before the cache file is written, so if the write
                // throws, the caught exception still leaves this bitmap to be returned.
                bitmap = scaled;
                FileOutputStream outputStream = phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                outputStream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }
}
