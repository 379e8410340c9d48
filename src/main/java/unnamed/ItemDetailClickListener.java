package unnamed;

import android.view.View;

/**
 * Opens the dynamic item's "more" link in the holder's context when tapped.
 */
final class ItemDetailClickListener implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    ItemDetailClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches the moreLink URL string directly, with no ActionItem.
        ActionDispatcher.dispatch(this.holder.activity, this.item.moreLink.url, null);
    }
}
