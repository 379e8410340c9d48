/*
 * Reports web page loading progress to the image viewer activity's progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import welvavan.com.client3499656.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    // Activity progress runs from 0 to 10000, so 50 percent becomes 5000.
    this.activity.setProgress(newProgress * 100);
  }
}
