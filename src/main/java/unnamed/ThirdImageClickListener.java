package unnamed;

import android.view.View;

/**
 * Opens the URL of the card's third item, so the card must hold at least three ItemInfo entries.
 */
final class ThirdImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    ThirdImageClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.holder.context, ((ItemInfo) this.item.card.items.get(2)).url, null);
    }
}
