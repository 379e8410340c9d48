package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

/**
 * Moves forward only when the web view has forward history.
 */
public final class InnerWebViewForwardListener implements View.OnClickListener {
    private InnerWebView view;

    public InnerWebViewForwardListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.webView.canGoForward()) {
            this.view.webView.goForward();
        }
    }
}
