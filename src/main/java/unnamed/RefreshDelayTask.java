/*
 * Runnable wrapper that asks the list view to update its refresh time when run.
 */
package unnamed;

import welvavan.com.client3499656.view.MListView;

public final class RefreshDelayTask implements Runnable {

    private MListView listView;

    public RefreshDelayTask(MListView listView) {

        this.listView = listView;
    }

    @Override
    public final void run() {

        MListView.updateRefreshTime(listView);
    }
}
