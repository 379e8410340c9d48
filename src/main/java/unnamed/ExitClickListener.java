/*
 * Close button of the load-error dialog. It finishes the activity that hosts the grid view,
 * reached through the error task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGridImgTxtView;

final class ExitClickListener
    implements DialogInterface.OnClickListener
{
    private ErrorDialogTask3 task;

    ExitClickListener(ErrorDialogTask3 task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridImgTxtView.getActivity(task.task.gridView).finish();
    }
}
