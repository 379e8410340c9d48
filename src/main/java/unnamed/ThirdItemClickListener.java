/*
 * Click listener that dispatches the action of the third entry in the item section's list. That
 * list must hold at least three entries when clicked, or get(2) throws, and the entry is cast to
 * ItemInfo.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class ThirdItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private DynamicItem item;

    public ThirdItemClickListener(WeShopUserInfoView view,
                                  DynamicItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                ((ItemInfo) this.item.itemSection.items.get(2)).action, null);
    }
}
