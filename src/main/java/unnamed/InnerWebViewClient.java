/*
 * Handles page events for the inner web view. Errors become a toast posted to its handler, SSL
 * errors cancel the load, visited URLs go onto its back history, and finished pages refresh the
 * title and forward button. Each URL load first passes through LogUtil.handleUrl, whose result
 * decides whether the web view loads the URL itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import welvavan.com.client3499656.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

    /**
     * Shared with the posted ErrorToastTask and NavUpdateTask, which reach the view's context and
     * widgets through it.
     */
    final InnerWebView innerView;

    public InnerWebViewClient(InnerWebView innerWebView) {
        super();
        this.innerView = innerWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posting moves the toast out of the callback and onto the handler's thread.
        innerView.mHandler.post(new ErrorToastTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is recorded unless it both contains Jump.aspx? and starts with the base URL. For
        // example, base + "Jump.aspx?x" is skipped, while the same path on another host is kept.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiConfig.getBaseUrl(view.getContext(), ""))) {
            innerView.historyback.push(new StringFlagHolder(url, false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        innerView.OrgTitle = view.getTitle();
        // A null title becomes empty, so NavUpdateTask passes an empty header rather than null.
        if (innerView.OrgTitle == null)
            innerView.OrgTitle = "";
        innerView.mHandler.post(new NavUpdateTask(this));
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the web view the URL was handled here and must not be loaded.
        boolean result = true;
        UrlResult urlResult = LogUtil.handleUrl(innerView.context, url);
        // Links on this fixed redirect host are opened in one specific installed app if it is
        // found. Because result becomes false, the web view also loads the URL itself, whether or
        // not an app matched.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> resolveInfos = innerView.context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    innerView.context.startActivity(intent);
                    break;
                }
            }
            result = false;
        } else {
            // passThrough URLs are handed back to the web view to load normally.
            if (urlResult.passThrough) {
                super.shouldOverrideUrlLoading(view, url);
                result = false;
            } else {
                if (urlResult.action == UrlAction.ACTIONGROUP) {
                    // The parameter must be an integer, or parseInt throws NumberFormatException.
                    // It is re-dispatched as an actionitems: URL, and the original URL is not
                    // loaded.
                    LogUtil.handleUrl(innerView.context, "actionitems:" + Integer.parseInt(urlResult.param));
                }
            }
        }
        return result;
    }
}
