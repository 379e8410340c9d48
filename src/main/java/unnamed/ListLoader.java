package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * Loads the next page of the list that is showing: mode 1 asks the replies' source for the page
 * index, mode 2 asks the floors' next page for the floor page index.
 */
public final class ListLoader implements Runnable {

    final WeiboDetailPageView view;

    public ListLoader(final WeiboDetailPageView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Any other mode leaves the previous model in place, so the status check below then
            // reads that old model.
            switch (WeiboDetailPageView.getListMode(this.view)) {
                case 1:
                    WeiboDetailPageView.setModel(this.view, LogUtil.loadList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getAuthor(this.view), WeiboDetailPageView.getPageIndex(this.view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setModel(this.view, LogUtil.loadList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getFloorNext(this.view), WeiboDetailPageView.getFloorPageIndex(this.view), false));
                    break;
            }
            // On success the apply task dismisses the dialog itself, which is why this branch
            // returns early.
            if (WeiboDetailPageView.getModel(this.view).status.success) {
                WeiboDetailPageView.getHandler(this.view).post(new ListApplyTask(this));
                return;
            }
            WeiboDetailPageView.getHandler(this.view).post(new ListPostResult(this, WeiboDetailPageView.getModel(this.view).status));
            WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
        } catch (final Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
        }
    }
}
