/*
 * Saves an image to external storage in the background. The constructor runs on the calling
 * thread: when storage is mounted it creates the target folder, builds the file path from the
 * image URL and toasts that saving has started; otherwise it toasts that no card is present.
 * doInBackground downloads through HttpClientUtil into that path and sets success. onPostExecute,
 * back on the UI thread, toasts the saved location only when the download did not throw.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask
{
  private Context context;
  private String filePath;
  private String imageUrl;
  private String result;
  /**
   * Written in doInBackground and read in onPostExecute. It stays false if the download throws.
   */
  private boolean success = false;
  
  public ImageDownloadTask(Context context, String imageUrl)
  {
    this.context = context;
    this.imageUrl = imageUrl;
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      String folder = Environment.getExternalStorageDirectory() + "/Downlaods/";
      new File(folder).mkdirs();
      this.filePath = (folder + DensityUtil.getFileName(imageUrl));
      Toast.makeText(context, context.getString(R.string.saving_image), Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(context, context.getString(R.string.no_sdcard), Toast.LENGTH_LONG).show();
    }
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
    	String url = "http://apiimg.appbuilder.example/utility/ImageShow.ashx?ShowOrg=1&U=" + this.imageUrl + ApiConfig.getCommonParams(this.context);
      // The string returned by the download is kept and shown in the completion toast.
      this.result = HttpClientUtil.download(this.context, url, this.filePath);
      this.success = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Autoboxed to a Boolean and passed on as the value for onPostExecute, which checks the field
    // rather than that value.
    return this.success;
  }
  
  protected final void onPostExecute(Object value)
  {
    if (this.success)
      Toast.makeText(this.context, this.context.getString(R.string.image_saved_to) + "：" + this.result, Toast.LENGTH_LONG).show();
    super.onPostExecute(value);
  }
}
