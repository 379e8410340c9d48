/*
 * When the grid asks for a load, it starts the view's loading with the view's activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

public final class SyncAction implements GridLoadCallback {
    
    private WeiboDetailPageView view;
    
    public SyncAction(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override // unnamed.GridLoadCallback
    public final void onLoad() {
        WeiboDetailPageView.startLoading(this.view, WeiboDetailPageView.getActivity(this.view));
    }
}
