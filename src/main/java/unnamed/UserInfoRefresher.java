package unnamed;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Posted runnable that stores the fetched extra info on the view, then shows or hides the
 * extra-info layout depending on whether that info carries a detail.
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
        WeShopUserInfoView.setExtraInfo(this.owner.holder.view, this.info.extraInfo);
        // A null info or a null detail hides the whole layout (8 is GONE), so showExtraInfo never
        // sees a null detail.
        if (WeShopUserInfoView.getExtraInfo(this.owner.holder.view) == null || WeShopUserInfoView.getExtraInfo(this.owner.holder.view).detail == null) {
            WeShopUserInfoView.getExtraInfoLayout(this.owner.holder.view).setVisibility(8);
            return;
        }
        WeShopUserInfoView.getExtraInfoLayout(this.owner.holder.view).setVisibility(0);
        this.owner.holder.view.showExtraInfo(WeShopUserInfoView.getExtraInfo(this.owner.holder.view).detail, WeShopUserInfoView.getExtraInfo(this.owner.holder.view).detail.entries);
    }
}
