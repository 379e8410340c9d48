/*
 * Runs on the detail page's handler when adding a favorite fails, and shows the reply's status
 * message. favoriteCount was not changed on this path.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FavoriteAddErrorRunnable implements Runnable {
  private FavoriteRequestTask task;
  private FavoriteResponse response;

  FavoriteAddErrorRunnable(FavoriteRequestTask task, FavoriteResponse response) {
    this.task = task;
    this.response = response;
  }

  public final void run() {
    WeShopDetailPageView.showMessage(this.task.click.view, WeShopDetailPageView.getActivity(this.task.click.view), this.response.status.message);
  }
}
