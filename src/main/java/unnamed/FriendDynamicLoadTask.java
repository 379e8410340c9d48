package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

/**
 * Loads the first page of 20 friend dynamics, then shows them after a delay.
 */
public final class FriendDynamicLoadTask implements Runnable {
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
    this.view = view;
  }

  public final void run() {
    try {
      DynamicPage dynamicPage = AppLog.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (dynamicPage.status.success) {
        WeShopFriendDynamicView.setPageIndex(this.view, dynamicPage.page.pageIndex);
        WeShopFriendDynamicView.setPageCount(this.view, dynamicPage.page.pageCount);
        // Reaching the last page turns off "load more"; a one-page result gives index 1 of 1.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
          WeShopFriendDynamicView.getLoadMoreState(this.view).noMore = true;
        } else {
          WeShopFriendDynamicView.getLoadMoreState(this.view).noMore = false;
        }
        // The refresh is posted 2000 ms later, and only when the request succeeded.
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicRefresher(this, dynamicPage), 2000);
      }
    } catch (Exception e) {
      // On failure nothing is posted, so the view keeps its current state.
      e.printStackTrace();
    }
  }
}
