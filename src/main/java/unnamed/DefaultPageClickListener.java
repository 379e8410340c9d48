/*
 * Click listener that dispatches the item section's more action through ActionDispatcher with the
 * user-info view's activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class DefaultPageClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private DynamicItem item;

    public DefaultPageClickListener(WeShopUserInfoView view,
                                    DynamicItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The type is overwritten with 200010 on the item's own action object, so the item keeps
        // that type for any later use of the same action.
        this.item.itemSection.moreAction.type = 200010;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.item.itemSection.moreAction, null);
    }
}
