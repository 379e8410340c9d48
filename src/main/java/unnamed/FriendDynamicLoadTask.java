/*
 * Loads the first page of friend dynamics, 20 per page, on a background thread and reports back
 * through the view's handler.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask implements Runnable {
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
    this.view = view;
  }

  public final void run() {
    try {
      DynamicPage dynamicPage = LogUtil.fetchFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (dynamicPage.status.success) {
        WeShopFriendDynamicView.setPageIndex(this.view, dynamicPage.page.pageIndex);
        WeShopFriendDynamicView.setPageCount(this.view, dynamicPage.page.pageCount);
        // The last page is read from the reply: pageIndex 1 of pageCount 1 sets lastPage, while 1
        // of 3 leaves lastPage false.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
          WeShopFriendDynamicView.getListView(this.view).lastPage = true;
        } else {
          WeShopFriendDynamicView.getListView(this.view).lastPage = false;
        }
        // A successful result reaches the list through FriendDynamicRefresher only after a 2000 ms
        // delay, while a failed status posts FriendDynamicFinisher at once.
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicRefresher(this, dynamicPage), 2000);
      } else {
        WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicFinisher(this.view));
      }
    } catch (Exception e) {
      // On failure the list keeps what it shows; only its refresh state ends.
      e.printStackTrace();
      WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicFinisher(this.view));
    }
  }
}
