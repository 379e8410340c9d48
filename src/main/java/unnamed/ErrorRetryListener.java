/*
 * Handles the Retry button of the load-error dialog. It starts the view's load task again on a
 * fresh thread and shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    
    private ErrorDialogTask task;
	
	ErrorRetryListener(final ErrorDialogTask task)
	{
	    this.task = task;
	}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int which) {
        // Each retry creates a new Thread, but all of them run the same task object returned by
        // getLoadTask.
        new Thread(WeiboDetailPageView.getLoadTask(this.task.loader.view)).start();
        WeiboDetailPageView.getLoadingDialog(this.task.loader.view).show();
    }
}
