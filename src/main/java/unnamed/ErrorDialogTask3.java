package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

/**
 * Offers to retry or exit after a load exception.
 */
final class ErrorDialogTask3
    implements Runnable
{
    private Exception error;
    final DataLoadTask task;

    ErrorDialogTask3(DataLoadTask dataloadtask, Exception exception)
    {
        task = dataloadtask;
        error = exception;
    }

    @Override
    public final void run()
    {
        // Exceptions from building or showing the dialog are ignored.
        try
        {
            (new android.app.AlertDialog.Builder(CListGridImgTxtView.getActivity(task.gridView))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new RetryClickListener2(this)).setNegativeButton(0x7f070029, new ExitClickListener(this)).show();
            return;
        }
        catch(Exception exception) { return; }
    }
}
