/*
 * Opens the url of the third item in a dynamic entry's card; the card must hold at least three
 * items or get(2) throws.
 */
package unnamed;

import android.view.View;

final class ThirdImageClickListener implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    ThirdImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo) this.item.card.items.get(2)).url, null);
    }
}
