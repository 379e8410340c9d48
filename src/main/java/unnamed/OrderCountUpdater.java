/*
 * Runs on the UI thread after order counts load. It hides the refresh indicator, then updates five
 * count badges on the user-info view from an OrderCountResult, reaching the view through the
 * loader that posted it.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
    private OrderNumberLoader loader;
    private OrderCountResult counts;

    OrderCountUpdater(OrderNumberLoader loader, OrderCountResult counts) {
        this.loader = loader;
        this.counts = counts;
    }

    @Override
    public final void run() {
        // The loader posts this runnable only when the reply succeeds, so the indicator is hidden
        // here only on that path.
        WeShopUserInfoView.getRefreshIndicator(this.loader.view).setVisibility(View.GONE);
        // A badge is shown with its number only when the count is above zero. Zero or a negative
        // count hides it.
        if (this.counts.firstCount > 0) {
            WeShopUserInfoView.getFirstCountBadge(this.loader.view).setVisibility(View.VISIBLE);
            // The count is turned into text first, so 3 becomes "3"; passing the bare int to
            // setText could select the resource-id overload.
            WeShopUserInfoView.getFirstCountBadge(this.loader.view).setText(new StringBuilder().append(this.counts.firstCount).toString());
        } else {
            WeShopUserInfoView.getFirstCountBadge(this.loader.view).setVisibility(View.GONE);
        }
        if (this.counts.secondCount > 0) {
            WeShopUserInfoView.getSecondCountBadge(this.loader.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondCountBadge(this.loader.view).setText(new StringBuilder().append(this.counts.secondCount).toString());
        } else {
            WeShopUserInfoView.getSecondCountBadge(this.loader.view).setVisibility(View.GONE);
        }
        if (this.counts.thirdCount > 0) {
            WeShopUserInfoView.getThirdCountBadge(this.loader.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdCountBadge(this.loader.view).setText(new StringBuilder().append(this.counts.thirdCount).toString());
        } else {
            WeShopUserInfoView.getThirdCountBadge(this.loader.view).setVisibility(View.GONE);
        }
        if (this.counts.fourthCount > 0) {
            WeShopUserInfoView.getFourthCountBadge(this.loader.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthCountBadge(this.loader.view).setText(new StringBuilder().append(this.counts.fourthCount).toString());
        } else {
            WeShopUserInfoView.getFourthCountBadge(this.loader.view).setVisibility(View.GONE);
        }
        if (this.counts.fifthCount > 0) {
            WeShopUserInfoView.getFifthCountBadge(this.loader.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthCountBadge(this.loader.view).setText(new StringBuilder().append(this.counts.fifthCount).toString());
            // This early return takes the place of an else branch, so the GONE call below runs
            // only when the fifth count is zero or less.
            return;
        }
        WeShopUserInfoView.getFifthCountBadge(this.loader.view).setVisibility(View.GONE);
    }
}
