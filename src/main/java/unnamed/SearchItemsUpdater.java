/*
 * Posted after a successful search page. It dismisses the loading dialog, then shows the grouped
 * display items.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopShopHomeView;

final class SearchItemsUpdater implements Runnable {
    private SearchItemsLoader task;

    SearchItemsUpdater(SearchItemsLoader task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
        // The first successful page creates the SearchAdapter with the display items, attaches it
        // and returns early. Later pages append rows to the existing adapter and notify it.
        if (WeShopShopHomeView.getItemAdapter(this.task.view) == null) {
            WeShopShopHomeView.setItemAdapter(this.task.view, new SearchAdapter(this.task.view,
                    WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getDisplayItems(this.task.view)));
            WeShopShopHomeView.getListView(this.task.view).setAdapter(WeShopShopHomeView.getItemAdapter(this.task.view));
            return;
        }
        WeShopShopHomeView.getItemAdapter(this.task.view).addRows(WeShopShopHomeView.getDisplayItems(this.task.view));
        WeShopShopHomeView.getItemAdapter(this.task.view).notifyDataSetChanged();
        // The loading-more flag is cleared only on the append path, after the new rows are in
        // place.
        if (WeShopShopHomeView.isLoadingMore(this.task.view)) {
            WeShopShopHomeView.setLoadingMore(this.task.view, false);
        }
    }
}
