/*
 * When the detail page stops, this cancels the page's load task and comment task by calling
 * cancel(true) on each. Each task is checked for null first, because either one may never have
 * been created.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class CancelTasksCallback implements StopCallback {
  private WeShopDetailPageView view;

  public CancelTasksCallback(WeShopDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onStop() {
    if (WeShopDetailPageView.getLoadTask(this.view) != null) {
      WeShopDetailPageView.getLoadTask(this.view).cancel(true);
    }
    if (WeShopDetailPageView.getCommentTask(this.view) != null) {
      WeShopDetailPageView.getCommentTask(this.view).cancel(true);
    }
  }
}
