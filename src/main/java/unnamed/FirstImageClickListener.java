/*
 * Opens the url of the first item in a dynamic entry's card; the card must hold at least one item
 * or get(0) throws.
 */
package unnamed;

import android.view.View;

final class FirstImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    FirstImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo) this.item.card.items.get(0)).url, null);
    }
}
