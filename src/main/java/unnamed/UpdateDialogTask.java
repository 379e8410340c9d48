package unnamed;

import android.app.AlertDialog;

final class UpdateDialogTask
    implements Runnable
{

    @Override
    public final void run()
    {
        String s = task.listener.adapter.activity.getString(0x7f070074);
        String s1 = task.listener.adapter.activity.getString(0x7f070075);
        (new AlertDialog.Builder(task.listener.adapter.activity)).setIcon(0x7f0200a8).setTitle(0x7f07006e).setMessage(message).setPositiveButton(s, new UpdateDialogOkListener(this)).setNegativeButton(s1, new CancelDialogListener(this)).show();
    }

    final UpdateCheckTask task;
    final String url;
    private String message;

    UpdateDialogTask(UpdateCheckTask updatechecktask, String s, String s1)
    {
        task = updatechecktask;
        message = s;
        url = s1;
    }
}
