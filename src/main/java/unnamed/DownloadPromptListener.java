package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.InnerWebView;

/**
 * 一个listener，用于处理网络url下载
 */
public final class DownloadPromptListener implements DownloadListener {
    private InnerWebView view;

    public DownloadPromptListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Asks before a download is handed off. Only the URL reaches the OK handler; the
        // other download details are dropped.
        new AlertDialog.Builder(this.view.context).setIcon(R.drawable.icon).setTitle(R.string.app_name)
                .setMessage(R.string.shouldotherapp)
                .setPositiveButton(R.string.ok, new DownloadConfirmListener(this.view.context, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener2(this)).show();
    }
}
