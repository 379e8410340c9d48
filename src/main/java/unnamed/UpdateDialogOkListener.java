package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDialogOkListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(dialog.url));
        dialog.task.listener.adapter.activity.startActivity(intent);
    }

    private UpdateDialogTask dialog;

    UpdateDialogOkListener(UpdateDialogTask updatedialogtask)
    {
        dialog = updatedialogtask;
    }
}
