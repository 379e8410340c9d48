/*
 * Asks the user to confirm logging out in a dialog that can't be closed by back or outside taps.
 * The positive button passes control to LogoutConfirmListener, which starts the logout request;
 * the negative button only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        (new AlertDialog.Builder(adapter.activity)).setTitle(adapter.activity.getResources().getString(R.string.dialog_title)).setMessage(adapter.activity.getResources().getString(R.string.logout_question)).setPositiveButton(adapter.activity.getResources().getString(R.string.yes), new LogoutConfirmListener(this)).setNegativeButton(adapter.activity.getResources().getString(R.string.cancel), new CancelDialogListener(this)).setCancelable(false).show();
    }

    /**
     * Package-visible so that LogoutConfirmListener and the tasks after it can reach the activity
     * through this listener.
     */
    final OptionAdapter adapter;

    LogoutClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
