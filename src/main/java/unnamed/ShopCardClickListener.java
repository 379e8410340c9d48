package unnamed;

import android.view.View;

final class ShopCardClickListener implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    ShopCardClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        // Overwrites the shared card action's type with 200010 before dispatching, so the change
        // stays on the item.
        this.item.card.action.type = 200010;
        ActionDispatcher.dispatch(this.holder.context, this.item.card.action, null);
    }
}
