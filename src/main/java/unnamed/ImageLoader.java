package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures in image views: fetched in the background, kept in a memory cache, and set on
 * the main thread unless the view was given another picture meanwhile.
 */
public final class ImageLoader
{
  private final LruCache cache = new LruCache(64);
  private final ExecutorService executor = Executors.newFixedThreadPool(3);
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Shows url's picture in view. placeholder is a drawable id shown until it arrives (null or 0
   * for none); width and height are unused by network pictures; source 0 is a web address.
   */
  public final void displayImage(final Context context, final String url, final ImageView view, Object placeholder, int width, int height, String extension, int source)
  {
    if (view == null)
      return;
    view.setTag(R.id.image_url, url);
    Bitmap cached = (url == null) ? null : (Bitmap)this.cache.get(url);
    if (cached != null)
    {
      view.setImageBitmap(cached);
      return;
    }
    if ((placeholder instanceof Integer) && ((Integer)placeholder).intValue() != 0)
      view.setImageResource(((Integer)placeholder).intValue());
    if ((url == null) || (url.length() == 0))
      return;
    this.executor.execute(new Runnable()
    {
      public void run()
      {
        try
        {
          final Bitmap bitmap = HttpClientUtil.downloadBitmap(context, url);
          ImageLoader.this.cache.put(url, bitmap);
          ImageLoader.this.handler.post(new Runnable()
          {
            public void run()
            {
              if (url.equals(view.getTag(R.id.image_url)))
                view.setImageBitmap(bitmap);
            }
          });
        }
        catch (Exception e)
        {
          LogUtil.log("ImageLoader", url + ": " + e.getMessage());
        }
      }
    });
  }
}
