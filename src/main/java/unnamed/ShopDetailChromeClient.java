package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import welvavan.com.client3499656.MyWebChromeClient;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundDetailView;

/**
 * Chrome client for the shop detail page. Only JavaScript alerts are overridden, and the detail
 * view argument is ignored.
 */
public final class ShopDetailChromeClient extends MyWebChromeClient {
    public ShopDetailChromeClient(WeShopAroundDetailView detailView, WebChromeClient client) {
        super(client);

    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Built on the page's own activity. The result is cancelled at once,
        // so the page's alert() returns without waiting for the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(R.string.app_name)
                .setMessage(message)
                .setNegativeButton(R.string.close, new ShopAlertCancelListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }
}
