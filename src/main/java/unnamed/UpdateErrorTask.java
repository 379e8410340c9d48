package unnamed;

import android.widget.Toast;

final class UpdateErrorTask
    implements Runnable
{

    @Override
    public final void run()
    {
        Toast.makeText(task.listener.adapter.activity, e.getMessage(), 1).show();
    }

    private UpdateCheckTask task;
    private Exception e;

    UpdateErrorTask(UpdateCheckTask updatechecktask, Exception exception)
    {
        task = updatechecktask;
        e = exception;
    }
}
