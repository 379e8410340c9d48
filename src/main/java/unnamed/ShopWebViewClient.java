/*
 * Handles page events for the shop detail web view. Errors post a toast to the content view, SSL
 * errors cancel the load, and finished pages allow network images again and sync cookies. Each URL
 * load passes through LogUtil.handleUrl, and links on a fixed redirect host are offered to one
 * specific installed app.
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

import welvavan.com.client3499656.view.WeShopAroundDetailView;

import java.util.List;

public final class ShopWebViewClient extends WebViewClient {

    /**
     * Package-visible so ShopErrorToastTask can reach the activity through it.
     */
    final WeShopAroundDetailView view;

    public ShopWebViewClient(WeShopAroundDetailView view) {

        this.view = view;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Posting to the content view queues the toast on the UI thread instead of showing it
        // inside the callback.
        WeShopAroundDetailView.getContentView(this.view).post(new ShopErrorToastTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {

        webView.getSettings().setBlockNetworkImage(false);
        // Flushes the in-memory cookies to persistent storage.
        CookieSyncManager.getInstance().sync();

        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // Returning true means the web view does not load the URL; each branch that sets this to
        // false hands the load back to it.
        boolean result = true;
        UrlResult urlResult = LogUtil.handleUrl(WeShopAroundDetailView.getActivity(view), url);

        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> activities = WeShopAroundDetailView.getActivity(view).getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : activities) {
                // Only the app with this package name is used. If none matches, nothing opens, but
                // the false result still lets the web view load the URL.
                if (!info.activityInfo.packageName.equals("com.taobao.taobao"))
                    continue;
                intent.setPackage(info.activityInfo.packageName);
                WeShopAroundDetailView.getActivity(view).startActivity(intent);
                break;
            }
            result = false;
        } else {
            if (urlResult.passThrough) {
                super.shouldOverrideUrlLoading(webView, url);
                result = false;
            } else {
                if (urlResult.action == UrlAction.ACTIONGROUP) {
                    // parseInt throws NumberFormatException for a non-numeric parameter. A valid
                    // id is re-dispatched as an actionitems: URL.
                    int groupId = Integer.parseInt(urlResult.param);
                    LogUtil.handleUrl(WeShopAroundDetailView.getActivity(view), "actionitems:" + groupId);
                }
            }
        }

        return result;
    }
}
