package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.PersonDetailPageView;

/**
 * Shows the person detail load error with retry and finish buttons.
 */
final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception exception;

    PersonDetailErrorDialog(PersonDetailLoader this$1, Exception e) {
        this.loader = this$1;
        this.exception = e;
    }

    @Override
    public final void run() {
        // Errors while building or showing the dialog are printed and swallowed so they do not
        // reach the handler.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new RetryClickListener5(this)).setNegativeButton(2131165225, new FinishClickListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
