/*
 * Controls a page view's web view. It logs page starts, cancels every SSL error, and on finish
 * enables images, shows the web view, clears the page's loading flag and syncs cookies. It also
 * routes link clicks: mailto, geo and tel links go to other apps, and all other URLs go through
 * LogUtil.handleUrl first.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import welvavan.com.client3499656.view.ModulePageView;

public final class WebClient extends WebViewClient
{
  private ModulePageView view;

  public WebClient(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon)
  {
    LogUtil.log("ZhuiDebug", "onPageStarted:" + url);
  }

  @Override
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // Every SSL error cancels the load, so pages with certificate errors are never shown.
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    LogUtil.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(webView, url);
    // Images are switched on only after the page finishes, so the text appears before any images
    // load.
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.setVisibility(View.VISIBLE);
    // The loading flag is cleared only here, so the page counts as loading until a page finishes.
    ModulePageView.setLoading(this.view, false);
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    boolean handled = true;
    // mailto:, geo: and tel: links open in another app via ACTION_VIEW (none, when no app takes
    // them). Returning true keeps the web view from loading them.
    if ((!url.startsWith("mailto:")) && (!url.startsWith("geo:")) && (!url.startsWith("tel:")))
    {
      // handleUrl decides whether the web view loads the URL itself (passThrough) or the app
      // handles it.
      UrlResult result = LogUtil.handleUrl(ModulePageView.getActivity(this.view), url);
      if (result.passThrough)
      {
        // Returning false lets the web view load the URL itself.
        super.shouldOverrideUrlLoading(webView, url);
        handled = false;
      }
      else if (result.action == UrlAction.ACTIONGROUP)
      {
        // an action group is opened again as its list of action items
        int groupId = Integer.parseInt(result.param);
        // The param must parse as an int, or the NumberFormatException leaves this method; for
        // example param 12 becomes actionitems:12.
        LogUtil.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
      }
    }
    else
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      try
      {
        ModulePageView.getActivity(this.view).startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
      }
    }
    return handled;
  }
}
