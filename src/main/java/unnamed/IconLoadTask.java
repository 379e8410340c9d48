/*
 * Loads the popup icon on a worker thread and shows it on the main thread. loadIcon reads a cached
 * PNG named from a hash of the URL, or downloads the image, scales it to 60% of the display width
 * and saves it for next time. onPostExecute puts the bitmap in the image view, marks the icon as
 * loaded and counts down the activity's popup latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import welvavan.com.client3499656.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  /**
   * Action items; IconClickListener dispatches the first one.
   */
  ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params)
	{
	    return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
	    Bitmap bitmap = (Bitmap) result;
	    if (bitmap != null)
	    {
	      this.imageView.setImageBitmap(bitmap);
	      // A click listener is installed only when clickMode is 0.
	      if (this.activity.popupConfig.clickMode == 0) {
	          this.imageView.setOnClickListener(new IconClickListener(this));
	      }
	      HtmlModeActivity.setIconLoaded(this.activity, true);
	    }
	    // The latch counts down even when loading failed, so whatever waits on it is not held up
	    // by a missing icon.
	    HtmlModeActivity.getPopupLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	{
	    super();
	    this.activity = activity;
		this.context = context;
	    this.imageView = imageView;
	    this.items = items;
	}
	
	  // loads the icon from the file cache, or downloads, scales and caches it
	  private Bitmap loadIcon(String[] params)
	  {
	    Bitmap bitmap = null;
	    try
	    {
	      {
	        String url = params[0];
	        // The same URL always maps to the same cache file name, so a later run skips the
	        // download.
	        String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
	        if (this.activity.getFileStreamPath(fileName).exists())
	        {
	          // Cached files were saved after scaling, so they are shown as stored.
	          bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
	        } else {
	          Bitmap downloaded = HttpClientUtil.downloadBitmap(this.context, url);
	          int height = downloaded.getHeight();
	          int width = downloaded.getWidth();
	          // Example: a 1080-pixel display gives targetWidth 648, and a 200 by 100 image then
	          // scales to 648 by 100*648/200 = 324, keeping its aspect ratio.
	          int targetWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
	          Bitmap scaled = Bitmap.createScaledBitmap(downloaded, targetWidth, height * targetWidth / width, true);
	          bitmap = scaled;
	          downloaded.recycle();
	          FileOutputStream outputStream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
	          // PNG is lossless, so the quality value 90 has no effect.
	          scaled.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
	          outputStream.close();
	        }
	      }
	    } catch (Exception e){
	    	// Any failure, such as a download that yields no bitmap or a zero width, leaves bitmap
	    	// null, which onPostExecute treats as no icon.
	    	e.printStackTrace();
	    }
	    return bitmap;
	  }
}
