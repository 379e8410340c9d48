/*
 * Runs on the activity's handler after a logout request fails or throws. It shows a short failure
 * toast and dismisses the progress dialog that LogoutConfirmListener opened.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.OptionListActivity;

final class LogoutErrorTask
    implements Runnable
{

    @Override
    public final void run()
    {
        Toast.makeText(task.listener.listener.adapter.activity, task.listener.listener.adapter.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(task.listener.listener.adapter.activity).dismiss();
    }

    private LogoutTask task;

    LogoutErrorTask(LogoutTask task)
    {
        this.task = task;
    }
}
