package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Shows the result message on the detail page; posted as a Runnable so it can run on the UI
 * thread.
 */
final class ScrollAnimationTask implements Runnable {
    private ShopDetailOuter outer;
    private ActionResult result;

    ScrollAnimationTask(ShopDetailOuter detailOuter, ActionResult actionResult) {
        this.outer = detailOuter;
        this.result = actionResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.outer.entry.card.pageView, WeShopDetailPageView.getActivity(this.outer.entry.card.pageView), this.result.message);
    }
}
