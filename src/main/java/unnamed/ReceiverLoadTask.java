/*
 * Loads the receivers through LogUtil.fetchReceivers. When the status reports success and data is
 * present, the result is stored in the management view and shown. A failed status shows an alert
 * on the UI thread with the status message and a close button. Any exception is caught and
 * printed, leaving the view as it was.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

public final class ReceiverLoadTask implements Runnable {
    private WeShopReceiverAddressMgtView view;

    public ReceiverLoadTask(WeShopReceiverAddressMgtView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfoBundle info = LogUtil.fetchReceivers(WeShopReceiverAddressMgtView.getActivity(this.view));
            if(info.status.success) {
                // Success without data returns quietly: nothing is stored and no dialog appears.
                if(info.hasData) {
                    WeShopReceiverAddressMgtView.setReceiverList(this.view, info);
                    WeShopReceiverAddressMgtView.showReceivers(this.view);
                }

                return;
            }
            else {
                // The task runs off the UI thread, so the dialog is shown on it.
                WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(new Runnable() { public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view));
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setTitle(R.string.dialog_title);
                // The message comes from the same response whose status failed, captured by the
                // anonymous Runnable.
                builder.setMessage(info.status.message);
                builder.setNeutralButton(R.string.close, new ErrorDismissListener(ReceiverLoadTask.this));
                builder.show();
                } });
                return;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
