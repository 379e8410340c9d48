package unnamed;

import android.app.AlertDialog;

final class UpdateDialogTask
    implements Runnable
{

    @Override
    public final void run()
    {
        String s = task.listener.adapter.activity.getString(R.string.update_download);
        String s1 = task.listener.adapter.activity.getString(R.string.update_later);
        (new AlertDialog.Builder(task.listener.adapter.activity)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.update_title).setMessage(message).setPositiveButton(s, new UpdateDialogOkListener(this)).setNegativeButton(s1, new CancelDialogListener(this)).show();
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
