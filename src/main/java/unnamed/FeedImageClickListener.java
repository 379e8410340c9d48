/*
 * Handles a tap on the picture of a type 3 feed row: it dispatches the item's feed action from the
 * adapter's activity, then marks the personal center view as navigated away.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

final class FeedImageClickListener
    implements View.OnClickListener
{

    private PersonalCenterListAdapter adapter;
    private DynamicItem item;

    FeedImageClickListener(PersonalCenterListAdapter adapter, DynamicItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(adapter.activity, item.feed.action, null);
        WeShopPersonalCenterView.setNavigatedAway(adapter.view, true);
    }
}
