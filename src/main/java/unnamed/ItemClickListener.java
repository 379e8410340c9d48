package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * Click handler for a menu whose first entries match data.actions in order.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {

    private WeiboDetailPageView view;

    private ContentResult data;

    private Context context;

    private CharSequence[] items;

    public ItemClickListener(WeiboDetailPageView weiboDetailPageView, ContentResult mDetail, Context context,
            CharSequence[] items) {
        this.view = weiboDetailPageView;
        this.data = mDetail;
        this.context = context;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int item) {
        // Indexes below the action count pick that action. The index just past the list loads
        // more, but only while data is not complete.
        if (item < this.data.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.data.actions.get(item), null);
        } else if (item == this.data.actions.size() && !this.data.complete) {
            new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
