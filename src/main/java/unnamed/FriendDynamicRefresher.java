/*
 * Posted by the load task with a fresh page, it resets the start sequence to 1, swaps the view's
 * dynamics for the page items, rebinds and refreshes the adapter, then ends loading.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

// 刷新动态列表：重置位置并用新数据替换列表
final class FriendDynamicRefresher implements Runnable {
    private FriendDynamicLoadTask host;
    private DynamicPage page;

    FriendDynamicRefresher(FriendDynamicLoadTask host, DynamicPage page) {
        this.host = host;
        this.page = page;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setStartSeq(host.view, 1);
        WeShopFriendDynamicView.getDynamics(host.view).clear();
        WeShopFriendDynamicView.setDynamics(host.view, page.items);
        // The adapter is rebound after the swap so it shows page.items rather than the cleared old
        // list.
        WeShopFriendDynamicView.getAdapter(host.view).data = WeShopFriendDynamicView.getDynamics(host.view);
        WeShopFriendDynamicView.getAdapter(host.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(host.view);
    }

}
