package unnamed;

import android.view.View;

/**
 * Opens the URL of the card's first item, so the card must hold at least one ItemInfo.
 */
final class FirstImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    FirstImageClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.holder.context, ((ItemInfo) this.item.card.items.get(0)).url, null);
    }
}
