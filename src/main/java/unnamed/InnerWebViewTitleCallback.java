/*
 * On refresh, puts the inner web view's stored OrgTitle back into the activity header, passing
 * null as setHeader's second argument.
 */
package unnamed;

import welvavan.com.client3499656.view.InnerWebView;

public final class InnerWebViewTitleCallback implements GridRefreshListener {
    private InnerWebView view;

    public InnerWebViewTitleCallback(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        this.view.context.setHeader(this.view.OrgTitle, null);
    }
}
