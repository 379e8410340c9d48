/*
 * WebView client for the image viewer. It reports load errors with a long toast that combines the
 * network-error text with WebView's description, and leaves page completion to the default
 * behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import welvavan.com.client3499656.ImageViewerActivity;

public final class ImageWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;
  
  public ImageWebViewClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
	  // The toast shows the error description passed in by WebView.
	  Toast.makeText(this.activity, this.activity.getString(R.string.neterror) + ": " + description, Toast.LENGTH_LONG).show();
  }

  public final void onPageFinished(WebView view, String url)
  {
    // Only delegates to WebViewClient, so finishing a page has no extra effect here.
    super.onPageFinished(view, url);
  }
}
