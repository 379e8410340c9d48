/*
 * Runs on the detail page's handler when removing a favorite fails, and shows the reply's status
 * message. The item stays favorited and its count is unchanged.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FavoriteRemoveErrorRunnable implements Runnable {
  private FavoriteRequestTask task;
  private FavoriteResponse response;

  FavoriteRemoveErrorRunnable(FavoriteRequestTask task, FavoriteResponse response) {
    this.task = task;
    this.response = response;
  }

  public final void run() {
    WeShopDetailPageView.showMessage(this.task.click.view, WeShopDetailPageView.getActivity(this.task.click.view), this.response.status.message);
  }
}
