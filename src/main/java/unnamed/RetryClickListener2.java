/*
 * Retry button of the load-error dialog. It shows the grid view's progress dialog again and runs
 * the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGridImgTxtView;

final class RetryClickListener2
    implements DialogInterface.OnClickListener
{
    private ErrorDialogTask3 task;

    RetryClickListener2(ErrorDialogTask3 task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridImgTxtView.getProgressDialog(task.task.gridView).show();
        (new Thread(CListGridImgTxtView.getLoadTask(task.task.gridView))).start();
    }
}
