/*
 * Runs on the view's handler after the loader's two-second delay, appending the fetched page to
 * the view's dynamics list, pointing the adapter at that list, refreshing it and ending loading.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

// 延时更新数据适配器的任务
final class FriendDynamicAppender implements Runnable {
    private FriendDynamicLoader loader;
    private DynamicPage page;

    FriendDynamicAppender(FriendDynamicLoader loader, DynamicPage page) {
        this.loader = loader;
        this.page = page;
    }

    public final void run() {
        // An empty page appends nothing but still refreshes and ends loading.
        if (page.items.size() > 0) {
            WeShopFriendDynamicView.getDynamics(loader.view).addAll(page.items);
        }
        WeShopFriendDynamicView.getAdapter(loader.view).data = WeShopFriendDynamicView.getDynamics(loader.view);
        WeShopFriendDynamicView.getAdapter(loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(loader.view);
    }

}
