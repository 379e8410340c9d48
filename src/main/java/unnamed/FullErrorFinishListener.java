/*
 * Close button of the full-list fetch error dialog: finishes the activity hosting the full view,
 * reached through the error runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListFullView;

final class FullErrorFinishListener
    implements DialogInterface.OnClickListener
{
    private FullFetchErrorRunnable parent;

    FullErrorFinishListener(FullFetchErrorRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListFullView.getActivity(this.parent.parent.fullView).finish();
    }
}
