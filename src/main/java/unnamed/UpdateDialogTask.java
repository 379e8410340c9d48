/*
 * Runs on the activity's handler to show the update dialog with the prepared summary. The download
 * button goes to UpdateDialogOkListener, which reads the url field, and the later button only
 * dismisses.
 */
package unnamed;

import android.app.AlertDialog;

final class UpdateDialogTask
    implements Runnable
{

    @Override
    public final void run()
    {
        String download = task.listener.adapter.activity.getString(R.string.update_download);
        String later = task.listener.adapter.activity.getString(R.string.update_later);
        (new AlertDialog.Builder(task.listener.adapter.activity)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.update_title).setMessage(message).setPositiveButton(download, new UpdateDialogOkListener(this)).setNegativeButton(later, new CancelDialogListener(this)).show();
    }

    final UpdateCheckTask task;
    /**
     * Package-visible so that UpdateDialogOkListener can read it.
     */
    final String url;
    private String message;

    UpdateDialogTask(UpdateCheckTask task, String message, String url)
    {
        this.task = task;
        this.message = message;
        this.url = url;
    }
}
