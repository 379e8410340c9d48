package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import welvavan.com.client3499656.ImageViewerActivity;

/**
 * WebView client for the image viewer that reports load errors in a toast.
 */
public final class ImageWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;
  
  public ImageWebViewClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
	  // The toast shows the error description passed in by WebView.
	  Toast.makeText(this.activity, this.activity.getString(R.string.neterror) + ": " + paramString1, Toast.LENGTH_LONG).show();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }
}
