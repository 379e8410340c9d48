/*
 * Posted when the search reply reports failure. It dismisses the loading dialog and shows the
 * reply's status message.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopShopHomeView;

final class SearchItemsErrorUpdater implements Runnable {
    private SearchItemsLoader task;
    private PagedItemListInfo result;

    SearchItemsErrorUpdater(SearchItemsLoader task, PagedItemListInfo result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
        WeShopShopHomeView.showMessage(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.statusInfo.message);
        // If no adapter was ever created, the list gets a null adapter, so a first search that
        // fails leaves the list empty.
        if (WeShopShopHomeView.getItemAdapter(this.task.view) == null) {
            WeShopShopHomeView.getListView(this.task.view).setAdapter(null);
        }
    }
}
