package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Posted runnable that stores the fetched timeline on the view, then shows or hides the
 * extra-info layout depending on whether that timeline carries a line.
 */
final class UserInfoRefresher implements Runnable {
    private UserInfoHolder owner;
    private UserFeatureInfo info;

    UserInfoRefresher(UserInfoHolder owner, UserFeatureInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setExtraInfo(this.owner.view, this.info.timeline);
        // A null timeline or a null line hides the whole layout, so showExtraInfo never
        // sees a null line.
        if (WeShopUserInfoView.getExtraInfo(this.owner.view) == null || WeShopUserInfoView.getExtraInfo(this.owner.view).line == null) {
            WeShopUserInfoView.getExtraInfoLayout(this.owner.view).setVisibility(View.GONE);
            return;
        }
        WeShopUserInfoView.getExtraInfoLayout(this.owner.view).setVisibility(View.VISIBLE);
        this.owner.view.showExtraInfo(WeShopUserInfoView.getExtraInfo(this.owner.view).line, this.info.features);
    }
}
