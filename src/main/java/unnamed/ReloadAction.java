/*
 * When the grid's refresh fires, it asks the activity to update itself from the detail currently
 * stored on the view.
 */
package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

public final class ReloadAction implements GridRefreshListener {

    private WeiboDetailPageView view;

    public ReloadAction(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override // unnamed.GridRefreshListener
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(this.view).updateDetail(WeiboDetailPageView.getDetail(this.view));
    }

}
