package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * Click handler for a menu whose first entries match data.items in order.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {

    private WeiboDetailPageView view;

    private ActionResult data;

    private Context context;

    private CharSequence[] items;

    public ItemClickListener(WeiboDetailPageView view, ActionResult actions, Context context,
            CharSequence[] items) {
        this.view = view;
        this.data = actions;
        this.context = context;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int which) {
        // Indexes below the action count pick that action. The index just past the list loads again,
        // but only while data does not hide the retry.
        if (which < this.data.items.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.data.items.get(which), null);
        } else if (which == this.data.items.size() && !this.data.hideRetry) {
            new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
