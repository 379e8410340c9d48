/*
 * Shows the server's message from an unsuccessful update response as a long toast; UpdateCheckTask
 * posts this task to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class UpdateNotLatestTask
    implements Runnable
{

    @Override
    public final void run()
    {
        Toast.makeText(task.listener.adapter.activity, updateInfo.result.message, Toast.LENGTH_LONG).show();
    }

    private UpdateCheckTask task;
    private UpdateResponse updateInfo;

    UpdateNotLatestTask(UpdateCheckTask task, UpdateResponse response)
    {
        this.task = task;
        updateInfo = response;
    }
}
