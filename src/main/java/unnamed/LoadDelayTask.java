package unnamed;

import welvavan.com.client3499656.view.MListView;

/**
 * Runnable that calls the same refresh-time update as RefreshDelayTask.
 */
public final class LoadDelayTask implements Runnable {

    private MListView listView;

    public LoadDelayTask(MListView listView) {

        this.listView = listView;
    }

    @Override
    public final void run() {

        MListView.updateRefreshTime(listView);
    }
}
