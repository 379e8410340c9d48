/*
 * Opens the url of the second item in a dynamic entry's card; the card must hold at least two
 * items or get(1) throws.
 */
package unnamed;

import android.view.View;

final class SecondImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    SecondImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo) this.item.card.items.get(1)).url, null);
    }
}
