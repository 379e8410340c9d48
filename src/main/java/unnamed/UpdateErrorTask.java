/*
 * Shows the message of the exception thrown during the update check as a long toast, on the UI
 * thread via the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class UpdateErrorTask
    implements Runnable
{

    @Override
    public final void run()
    {
        Toast.makeText(task.listener.adapter.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    private UpdateCheckTask task;
    private Exception error;

    UpdateErrorTask(UpdateCheckTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }
}
