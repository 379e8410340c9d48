/*
 * Posted to the page view's handler when loading a person detail page throws. It shows the
 * exception's message with retry and close buttons; any exception while building or showing the
 * dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception exception;

    PersonDetailErrorDialog(PersonDetailLoader loader, Exception e) {
        this.loader = loader;
        this.exception = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener5(this)).setNegativeButton(R.string.close, new FinishClickListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
