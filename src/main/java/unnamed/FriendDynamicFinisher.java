package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicFinisher implements Runnable {
    private WeShopFriendDynamicView friendView;

    public FriendDynamicFinisher(WeShopFriendDynamicView view) {
        friendView = view;
    }

    /**
     * Ends the loading state without changing the list, for paths that load no data.
     */
    public final void run() {
        WeShopFriendDynamicView.finishLoading(friendView);
    }
}
