/*
 * Handles a tap in a choice dialog for the person detail page whose rows are the result's action
 * items, optionally followed by one retry row.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.PersonDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    
    private PersonDetailPageView view;
    private ActionResult data;
    private Context context;
    private CharSequence[] items;
    
    public ItemDialogClickListener(PersonDetailPageView view, ActionResult result, Context context, CharSequence[] items)
    {
        this.view = view;
        data = result;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // For example, with 3 items, 0 to 2 dispatch that item, 3 reruns the page's load task on a
        // new thread unless hideRetry is set, and anything else does nothing.
        if (which < data.items.size())
        {
            ActionDispatcher.dispatch(context, (ActionItem)data.items.get(which), null);
        }
        else if (which == data.items.size() && !data.hideRetry)
        {
            new Thread(PersonDetailPageView.getLoadTask(view)).start();
        }
        else
        {
        }
    }
}
