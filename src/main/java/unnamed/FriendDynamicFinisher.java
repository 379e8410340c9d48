/*
 * Only ends the view's loading state; the loader posts it when a fetch fails or throws.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicFinisher implements Runnable {
    private WeShopFriendDynamicView view;

    public FriendDynamicFinisher(WeShopFriendDynamicView view) {
        this.view = view;
    }

    public final void run() {
        WeShopFriendDynamicView.finishLoading(view);
    }
}
