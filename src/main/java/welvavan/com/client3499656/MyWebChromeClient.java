package welvavan.com.client3499656;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's chrome client with a file chooser: subclasses pick the file in openFileChooser (the
 * older WebView's hooks); the newer WebView's request is handed to them too.
 */
public class MyWebChromeClient extends WebChromeClient
{
  /**
   * The wrapped client. Only progress is passed on to it.
   */
  protected final WebChromeClient inner;

  public MyWebChromeClient(WebChromeClient inner)
  {
    this.inner = inner;
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
  {
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
  {
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg)
  {
  }

  @Override
  public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> callback, FileChooserParams params)
  {
    // A single chosen file becomes a one-element array, and null (nothing chosen) stays null.
    // Returning true claims the request, so the callback must be answered exactly once.
    openFileChooser(new ValueCallback<Uri>()
    {
      public void onReceiveValue(Uri uri)
      {
        callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
      }
    });
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    this.inner.onProgressChanged(view, newProgress);
  }
}
