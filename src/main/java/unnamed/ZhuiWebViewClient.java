package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The html mode's page client: app links open the app's items, other links stay in the page;
 * pictures load once the page is there.
 */
final class ZhuiWebViewClient extends WebViewClient
{
  private final WebSetupRunnable owner;

  ZhuiWebViewClient(WebSetupRunnable owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlResult result = LogUtil.handleUrl(this.owner.parent.activity, url);
    // An action group is opened by passing an actionitems link back to handleUrl, e.g. param 12
    // gives "actionitems:12".
    if (result.action == UrlAction.ACTIONGROUP)
      LogUtil.handleUrl(this.owner.parent.activity, "actionitems:" + result.param);
    // Returning true keeps the web view from loading the link itself.
    return !result.passThrough;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Lets the page's pictures load now that the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    this.owner.parent.activity.title = view.getTitle();
  }
}
