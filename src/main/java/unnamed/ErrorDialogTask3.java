/*
 * Posted after DataLoadTask throws, and shows an alert with the exception's message. Its retry
 * button reruns the load and its close button finishes the activity.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

final class ErrorDialogTask3
    implements Runnable
{
    private Exception error;
    /**
     * Package-visible so RetryClickListener2 and ExitClickListener can reach the grid view through
     * it.
     */
    final DataLoadTask task;

    ErrorDialogTask3(DataLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // An exception while building or showing the alert is caught, and then no dialog appears.
        try
        {
            (new android.app.AlertDialog.Builder(CListGridImgTxtView.getActivity(task.gridView))).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener2(this)).setNegativeButton(R.string.close, new ExitClickListener(this)).show();
            return;
        }
        catch(Exception e) { return; }
    }
}
