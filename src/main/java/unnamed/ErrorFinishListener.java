/*
 * Handles the Close button of the load-error dialog. It finishes the activity that holds the
 * detail view, reached through the task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	
    private ErrorDialogTask task;
    
	ErrorFinishListener(final ErrorDialogTask task)
	{
	    this.task = task;
	}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int which) {
        WeiboDetailPageView.getActivity(this.task.loader.view).finish();
    }
}
