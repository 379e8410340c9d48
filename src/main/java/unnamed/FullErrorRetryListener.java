/*
 * Retry button of the full-list fetch error dialog: reruns the view's load task on a new thread,
 * with no progress dialog shown.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListFullView;

final class FullErrorRetryListener
    implements DialogInterface.OnClickListener
{
    private FullFetchErrorRunnable parent;

    FullErrorRetryListener(FullFetchErrorRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(CListFullView.getLoadTask(this.parent.parent.fullView)).start();
    }
}
