/*
 * Posted to the view's handler by FullFetchTask when fetching throws. It shows an alert with the
 * exception message and two buttons, retry and close. Both button listeners reach the view back
 * through this runnable's parent task.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.CListFullView;

final class FullFetchErrorRunnable
    implements Runnable
{
    private Exception error;
    final FullFetchTask parent;

    FullFetchErrorRunnable(FullFetchTask parent, Exception error)
    {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // If building or showing the dialog throws, the exception is dropped and no dialog
        // appears.
        try
        {
            new AlertDialog.Builder(CListFullView.getActivity(this.parent.fullView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new FullErrorRetryListener(this)).setNegativeButton(R.string.close, new FullErrorFinishListener(this)).show();
        }
        catch (Exception e)
        {
        }
    }
}
