package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

/**
 * Reloads the current web page.
 */
public final class InnerWebViewReloadListener implements View.OnClickListener {
    private InnerWebView view;

    public InnerWebViewReloadListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.webView.reload();
    }
}
