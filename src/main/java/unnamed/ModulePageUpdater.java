/*
 * Shows loaded module page data in one of two ways. Non-empty html goes into the web view and the
 * scroll view is hidden; otherwise the scroll view shows a native layout bound to the data. Either
 * way, the list is refreshed at the end.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {
    private ModulePageView view;

    public ModulePageUpdater(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!ModulePageView.getData(this.view).html.equals("")) {
            ModulePageView.getScrollView(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The html is loaded as UTF-8 text/html against the app's base URL, so relative links
            // and resources resolve from that URL.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getData(this.view).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getScrollView(this.view).setVisibility(View.VISIBLE);
            // A color of 0 counts as unset and leaves the scroll view's background as it is.
            if (ModulePageView.getData(this.view).backgroundColor != 0) {
                ModulePageView.getScrollView(this.view).setBackgroundColor(ModulePageView.getData(this.view).backgroundColor);
            }
            if (!(ModulePageView.getData(this.view).imageUrl == null || ModulePageView.getData(this.view).imageUrl.equals(""))) {
                new ImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getScrollView(this.view), ModulePageView.getData(this.view).imageUrl).execute(new Void[0]);
            }
            ModulePageView.getLayout(this.view).bind(ModulePageView.getData(this.view), ModulePageView.getActivity(this.view));
            // The loading flag is cleared only on this native path.
            ModulePageView.setLoading(this.view, false);
        }
        ModulePageView.refreshList(this.view);
    }
}
