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

/**
 * Routes web view navigation: system links go out as intents, and all others go through handleUrl.
 */
public final class WebClient extends WebViewClient
{
  private ModulePageView view;

  public WebClient(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    LogUtil.log("ZhuiDebug", "onPageStarted:" + paramString);
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any SSL error cancels the load, so a page behind a failing certificate is never shown.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    LogUtil.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    // Images are switched back on and the view is shown only once the page has finished.
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.view, false);
    // Cookies set during the load are flushed to storage.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool = true;
    // mailto:, geo: and tel: links open in another app via ACTION_VIEW (none, when no app takes
    // them). Returning true keeps the web view from loading them.
    if ((!paramString.startsWith("mailto:")) && (!paramString.startsWith("geo:")) && (!paramString.startsWith("tel:")))
    {
      UrlResult localUrlResult = LogUtil.handleUrl(ModulePageView.getActivity(this.view), paramString);
      // Only passThrough URLs load in the web view (return false), and all others count as
      // handled. ACTIONGROUP needs a numeric param, or parseInt throws.
      if (localUrlResult.passThrough)
      {
        super.shouldOverrideUrlLoading(paramWebView, paramString);
        bool = false;
      }
      else if (localUrlResult.action == UrlAction.ACTIONGROUP)
      {
        // an action group is opened again as its list of action items
        int j = Integer.parseInt(localUrlResult.param);
        LogUtil.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + j);
      }
    }
    else
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
      try
      {
        ModulePageView.getActivity(this.view).startActivity(localIntent);
      }
      catch (ActivityNotFoundException localActivityNotFoundException)
      {
      }
    }
    return bool;
  }
}
