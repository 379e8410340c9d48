package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Shows the server's message when removing a favorite fails; it runs on the view's handler.
 */
final class FavoriteRemoveErrorRunnable implements Runnable {
  private FavoriteRequestTask parent;
  private FavoriteResponse entry;

  FavoriteRemoveErrorRunnable(FavoriteRequestTask parent, FavoriteResponse entry) {
    this.parent = parent;
    this.entry = entry;
  }

  public final void run() {
    WeShopDetailPageView.showMessage(this.parent.outer.view, WeShopDetailPageView.getActivity(this.parent.outer.view), this.entry.status.message);
  }
}
