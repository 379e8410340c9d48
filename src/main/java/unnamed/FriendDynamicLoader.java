/*
 * Fetches the next page of friend dynamics off the main thread, stores the returned range on the
 * view, drops empty type-4 items and hands the page to the view's handler. Success posts an
 * appender delayed by two seconds; an unsuccessful status or any exception posts a finisher
 * instead, so loading ends either way.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicLoader implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicLoader(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Asks for the stored page index plus one with page size 20, so index 3 requests page
            // 4.
            DynamicPage page = LogUtil.fetchFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(this.view) + 1, 20);
            if (page.status.success) {
                // 保存返回的位置，并判断是否已经没有更多数据
                WeShopFriendDynamicView.setStartSeq(this.view, page.range.start);
                WeShopFriendDynamicView.setPageIndex(this.view, page.range.end);
                // The list is marked as the last page only when the stored index exactly equals
                // the page count.
                if ((WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view))) {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = false;
                }
                // 过滤类型为4且没有内容的项目
                for (int i = 0; i < page.items.size(); i++) {
                    if (((DynamicItem) page.items.get(i)).type == 4) {
                        if (((DynamicItem) page.items.get(i)).detail.content == null) {
                            page.items.remove(i);
                            // Stepping i back re-checks the item that shifted into this slot, so
                            // consecutive empty type-4 items are all removed.
                            i--;
                        }
                    }
                }

                // 延时2秒后在主线程更新列表
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicAppender(this, page), 2000);
            } else {
                WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicFinisher(this.view));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicFinisher(this.view));
        }
    }


}
