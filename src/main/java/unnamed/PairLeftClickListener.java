/*
 * Handles a tap on the left tile of a PairListAdapter row by dispatching that item's action, then
 * marking the personal center view as navigated away.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

final class PairLeftClickListener
    implements View.OnClickListener
{

    private PairListAdapter adapter;
    private ItemInfo item;

    PairLeftClickListener(PairListAdapter adapter, ItemInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(adapter.activity, item.action, null);
        WeShopPersonalCenterView.setNavigatedAway(adapter.view, true);
    }
}
