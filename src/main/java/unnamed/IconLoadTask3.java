/*
 * Loads an icon bitmap in the background and shows it in an image view. doInBackground reads a PNG
 * cached in app-private files, or downloads the image, scales it and writes the cache.
 * onPostExecute sets the bitmap, adds a click handler in splash mode 0 and marks the icon loaded.
 * It counts down the activity's latch every time, even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import welvavan.com.client3499656.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask3 extends AsyncTask
{
  final main activity;
  private Context context;
  private ImageView imageView;
  ArrayList images;

  public IconLoadTask3(main activity, Context context, ImageView imageView, ArrayList images)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.images = images;
  }

  // loads the icon from the file cache, or downloads, scales and caches it
  private Bitmap loadIcon(String... urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // The name comes from a hash of the address, so the same address always maps to the same
      // cache file.
      String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap downloaded = HttpClientUtil.downloadBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        // Width is 60% of the display width and height keeps the aspect ratio: on a 1080-pixel
        // display a 400×200 download becomes 648×324.
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
        downloaded.recycle();
        FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.close();
      }
    }
    catch (Exception e)
    {
      // A failure before scaling returns null; a failure while writing the cache still returns the
      // scaled bitmap.
      e.printStackTrace();
    }
    return bitmap;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Only the first address is used.
    return loadIcon((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (main.getConfig(this.activity).splash.mode == 0)
        this.imageView.setOnClickListener(new IconClickListener3(this));
      main.setIconLoaded(this.activity, true);
    }
    // Counted down whether or not a bitmap arrived, so a thread waiting on the latch is released
    // either way.
    main.getLatch().countDown();
  }
}
