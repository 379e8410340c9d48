/*
 * Downloads url on a background thread and, back on the main thread, makes the bitmap the view's
 * background drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a picture in the background and makes it the view's background.
 */
public final class ImageLoadTask
  extends AsyncTask<Void, Void, Bitmap>
{
  private final Context context;
  private final View view;
  private final String url;

  public ImageLoadTask(Context context, View view, String url)
  {
    this.context = context;
    this.view = view;
    this.url = url;
  }

  @Override
  protected final Bitmap doInBackground(Void... params)
  {
    try
    {
      // Any failure, whether fetching or decoding, is logged here and turned into a null result.
      return HttpClientUtil.downloadBitmap(this.context, this.url);
    }
    catch (Exception e)
    {
      LogUtil.log("ImageLoadTask", this.url + ": " + e.getMessage());
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Bitmap bitmap)
  {
    // A null bitmap leaves the view's current background as it was.
    if (bitmap != null)
      this.view.setBackground(new BitmapDrawable(this.context.getResources(), bitmap));
  }
}
