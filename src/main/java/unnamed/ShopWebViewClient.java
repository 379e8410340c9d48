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

/**
 * WebViewClient for the shop detail page. It handles links like InnerWebViewClient but keeps no
 * history or title.
 */
public final class ShopWebViewClient extends WebViewClient {

    final WeShopAroundDetailView view;

    public ShopWebViewClient(WeShopAroundDetailView inView) {

        this.view = inView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // The toast is queued on the content view rather than shown inline.
        WeShopAroundDetailView.getContentView(this.view).post(new ShopErrorToastTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Any certificate error aborts the load without asking the user.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView ch, String url) {

        // Network images are unblocked once the page finishes; cookies are then flushed to
        // storage.
        ch.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();

        super.onPageFinished(ch, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {

        // true means the app consumed the URL; false lets the WebView load it.
        boolean result = true;
        UrlResult localUrlResult = LogUtil.handleUrl(WeShopAroundDetailView.getActivity(view), arg1);

        // The resolved result above is unused in this branch.
        if (arg1.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(arg1);
            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> localList = WeShopAroundDetailView.getActivity(view).getPackageManager().queryIntentActivities(localIntent, 0);
            // Starts only an app with that exact package. If none matches nothing opens, and
            // result still becomes false, so the WebView loads the URL.
            for (ResolveInfo localResolveInfo : localList) {
                if (!localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
                    continue;
                localIntent.setPackage(localResolveInfo.activityInfo.packageName);
                WeShopAroundDetailView.getActivity(view).startActivity(localIntent);
                break;
            }
            result = false;
        } else {
            if (localUrlResult.passThrough) {
                super.shouldOverrideUrlLoading(arg0, arg1);
                result = false;
            } else {
                // Re-resolved as "actionitems:<n>", and the original URL is not loaded. A
                // non-numeric value throws NumberFormatException.
                if (localUrlResult.action == UrlAction.ACTIONGROUP) {
                    int i = Integer.parseInt(localUrlResult.param);
                    LogUtil.handleUrl(WeShopAroundDetailView.getActivity(view), "actionitems:" + i);
                }
            }
        }

        return result;
    }
}
