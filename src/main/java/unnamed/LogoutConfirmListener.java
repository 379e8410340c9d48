/*
 * After the user confirms logout, shows the activity's shared progress dialog and starts
 * LogoutTask on a new thread so the network call stays off the UI thread. LogoutSuccessTask or
 * LogoutErrorTask later dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.OptionListActivity;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        OptionListActivity.getProgressDialog(listener.adapter.activity).show();
        Runnable runnable = new LogoutTask(this);
        (new Thread(runnable)).start();
    }

    final LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener listener)
    {
        this.listener = listener;
    }
}
