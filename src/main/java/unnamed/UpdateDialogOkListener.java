/*
 * Download button of the update dialog: opens the URL from the update response with an ACTION_VIEW
 * intent, letting the system choose which app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDialogOkListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialogTask.url));
        dialogTask.task.listener.adapter.activity.startActivity(intent);
    }

    private UpdateDialogTask dialogTask;

    UpdateDialogOkListener(UpdateDialogTask task)
    {
        dialogTask = task;
    }
}
