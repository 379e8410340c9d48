package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures in image views: fetched in the background, kept in a memory cache, and set on
 * the main thread unless the view was given another picture meanwhile.
 */
public final class ImageLoader
{
  /**
   * Keyed by url. sizeOf is not overridden, so every bitmap counts as one entry: at most 64
   * pictures, whatever their size.
   */
  private final LruCache cache = new LruCache(64);
  /**
   * At most three pictures load at once; further requests wait in the queue.
   */
  private final ExecutorService executor = Executors.newFixedThreadPool(3);
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Shows url's picture in view. placeholder is a drawable id shown until it arrives (null or 0
   * for none); width and height are unused by network pictures; source 0 is a web address, 5 a
   * local picture (a MediaStore image id or a file path).
   */
  public final void displayImage(final Context context, final String url, final ImageView view, Object placeholder, int width, int height, String extension, int source)
  {
    if (view == null)
      return;
    // The tag records the latest url asked for this view, so a late result for an earlier url is
    // dropped when it arrives.
    view.setTag(R.id.image_url, url);
    // A cache hit is shown at once, without placeholder or loading.
    Bitmap cached = (url == null) ? null : (Bitmap)this.cache.get(url);
    if (cached != null)
    {
      view.setImageBitmap(cached);
      return;
    }
    if ((placeholder instanceof Integer) && ((Integer)placeholder).intValue() != 0)
      view.setImageResource(((Integer)placeholder).intValue());
    // With a null or empty url only the tag and the placeholder change.
    if ((url == null) || (url.length() == 0))
      return;
    this.executor.execute(new Runnable()
    {
      public void run()
      {
        try
        {
          // Only source 5 reads a local picture; every other value downloads.
          final Bitmap bitmap = (source == 5) ? loadLocal(context, url) : HttpClientUtil.downloadBitmap(context, url);
          ImageLoader.this.cache.put(url, bitmap);
          ImageLoader.this.handler.post(new Runnable()
          {
            public void run()
            {
              // If displayImage ran again for this view with another url, this stale picture is
              // not shown.
              if (url.equals(view.getTag(R.id.image_url)))
                view.setImageBitmap(bitmap);
            }
          });
        }
        catch (Exception e)
        {
          // On failure nothing is cached, so the next call for this url tries again.
          LogUtil.log("ImageLoader", url + ": " + e.getMessage());
        }
      }
    });
  }

  /** A local picture, decoded at most about 512 pixels a side; IOException when it can't be read. */
  private static Bitmap loadLocal(Context context, String url)
    throws IOException
  {
    // An all-digit url, e.g. "42", is a MediaStore image id; anything else is a file path.
    Uri uri = TextUtils.isDigitsOnly(url) ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(url)) : Uri.fromFile(new File(url));
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass reads only the dimensions, no pixels.
    options.inJustDecodeBounds = true;
    decode(context, uri, options);
    options.inJustDecodeBounds = false;
    options.inSampleSize = 1;
    // The sample size doubles until the longer side fits 512. For 3000x2000: 3000, 1500 and 750
    // are too big, 3000/8 = 375 fits, so inSampleSize is 8.
    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 512)
      options.inSampleSize *= 2;
    Bitmap bitmap = decode(context, uri, options);
    // If the data isn't an image, the bounds stay at -1, the loop keeps 1, and this decode returns
    // null.
    if (bitmap == null)
      throw new IOException("Not an image: " + url);
    return bitmap;
  }

  private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options)
    throws IOException
  {
    // A missing file or id throws FileNotFoundException, an IOException. The stream is closed even
    // when decoding throws.
    InputStream in = context.getContentResolver().openInputStream(uri);
    try
    {
      return BitmapFactory.decodeStream(in, null, options);
    }
    finally
    {
      in.close();
    }
  }
}
