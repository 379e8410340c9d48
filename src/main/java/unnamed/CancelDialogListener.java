/*
 * Dismisses the dialog whose button was pressed. Both constructors ignore their argument, so the
 * logout and update dialogs share this one behaviour.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    CancelDialogListener(LogoutClickListener listener)
    {
    }

    CancelDialogListener(UpdateDialogTask task)
    {
    }
}
