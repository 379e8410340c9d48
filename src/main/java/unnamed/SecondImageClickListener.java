package unnamed;

import android.view.View;

/**
 * Opens the URL of the card's second item, so the card must hold at least two ItemInfo entries.
 */
final class SecondImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    SecondImageClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.holder.context, ((ItemInfo) this.item.card.items.get(1)).url, null);
    }
}
