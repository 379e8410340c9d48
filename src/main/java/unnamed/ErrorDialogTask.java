/*
 * Shows, on the handler's thread, an alert carrying the failed load's exception message. Retry
 * hands off to ErrorRetryListener, which starts the load again, and Close hands off to
 * ErrorFinishListener, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
	
    private Exception error;
	
	final HtmlLoader loader;
	
	ErrorDialogTask(final HtmlLoader loader, final Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.close, new ErrorFinishListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
