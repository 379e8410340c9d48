/*
 * Runnable that records action type 200009 on the owning user-info view and then asks the
 * activity's image loader to show the item's user avatar in the given round image view, passing
 * the activity's defaultAvatar along with it.
 */
package unnamed;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
    private WeShopUserInfoView view;
    private DynamicItem item;
    private RoundImageView avatar;

    public AvatarLoadRunnable(WeShopUserInfoView view,
                              DynamicItem item, RoundImageView avatar) {
        this.view = view;
        this.item = item;
        this.avatar = avatar;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setActionType(this.view, 200009);
        // The 70dp size is converted to pixels three times: once for the size requested in the
        // image URL, and once each for the width and height arguments, so the three values match.
        WeShopUserInfoView.getActivity(this.view).imageLoader.displayImage(WeShopUserInfoView.getActivity(this.view),
                LogUtil.getImageUrl(WeShopUserInfoView.getActivity(this.view), this.item.user.avatar,
                        DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0f)),
                this.avatar, WeShopUserInfoView.getActivity(this.view).defaultAvatar, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0f),
                DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0f), null, 0);
    }
}
