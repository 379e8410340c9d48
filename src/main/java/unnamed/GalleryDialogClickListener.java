/*
 * Handles a choice in a list dialog built from an ActionResult. An index below the action count
 * dispatches that ActionItem in the stored context. The index right after the actions restarts the
 * gallery load on a new thread, unless the result hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryDialogClickListener
    implements DialogInterface.OnClickListener
{
    private ActionResult result;
    private CharSequence[] items;
    private Context context;
    private CListGalleryView gallery;

    public GalleryDialogClickListener(CListGalleryView gallery, ActionResult result, Context context, CharSequence[] items)
    {
        this.gallery = gallery;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Example: with 3 actions, choices 0 to 2 dispatch an action, and 3 retries only when
        // hideRetry is false; 3 with retry hidden, or 4 and above, do nothing.
        if (which < this.result.items.size())
        {
            ActionDispatcher.dispatch(this.context, (ActionItem)this.result.items.get(which), null);
        }
        else if ((which == this.result.items.size()) && (!this.result.hideRetry))
        {
            // the entry after the actions retries the load
            new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
        }
        else
        {
            // Any other choice only closes the dialog.
        }
    }
}
