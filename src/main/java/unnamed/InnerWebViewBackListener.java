/*
 * Back button for the inner web view: it steps back in web history and refreshes the forward icon,
 * or finishes the activity when there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

public final class InnerWebViewBackListener implements View.OnClickListener {
    private InnerWebView view;

    public InnerWebViewBackListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.webView.canGoBack()) {
            this.view.webView.goBack();
            // The icon is active when historyforward holds more than one entry or the web view can
            // go forward, and grey otherwise.
            if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
                this.view.forward.setImageResource(R.drawable.ic_forward_active);
                return;
            } else {
                this.view.forward.setImageResource(R.drawable.ic_forward_grey);
                return;
            }
        }
        this.view.context.finish();
    }
}
