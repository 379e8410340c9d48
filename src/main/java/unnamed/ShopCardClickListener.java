/*
 * Opens a dynamic entry's shop card by setting its stored action to type 200010 and dispatching
 * it; the card's own action object is changed.
 */
package unnamed;

import android.view.View;

final class ShopCardClickListener implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    ShopCardClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.item.card.action.type = 200010;
        ActionDispatcher.dispatch(this.adapter.activity, this.item.card.action, null);
    }
}
