/*
 * Posted by SearchItemsLoader when its request throws, so the loading dialog is dismissed on the
 * UI thread.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopShopHomeView;

final class SearchDismissRunnable implements Runnable {
    private SearchItemsLoader task;

    SearchDismissRunnable(SearchItemsLoader task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
    }
}
