package unnamed;

import android.view.View;

/**
 * Opens the dynamic item's "more" link in the adapter's activity when tapped.
 */
final class ItemDetailClickListener implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    ItemDetailClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches the moreLink URL string directly, with no ActionItem.
        ActionDispatcher.dispatch(this.adapter.activity, this.item.moreLink.url, null);
    }
}
