/*
 * Maps a choice dialog index onto the failed result's actions; each item index dispatches that
 * item through ActionDispatcher, using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.ModulePageView;

public final class ModulePageItemClickListener2 implements DialogInterface.OnClickListener {
    private ActionResult result;
    private Context context;
    private ModulePageView view;
    private CharSequence[] items;

    public ModulePageItemClickListener2(ModulePageView view, ActionResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 3 items, indices 0 to 2 dispatch, index 3 starts a reload on a new thread unless
        // hideRetry is set, and any higher index does nothing.
        if (which < this.result.items.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.result.items.get(which), null);
        } else if (which != this.result.items.size() || this.result.hideRetry) {
            // the closing entry: the dialog just closes
        } else {
            // the entry after the items retries the load
            new Thread(ModulePageView.getLoadTask(this.view)).start();
        }
    }
}
