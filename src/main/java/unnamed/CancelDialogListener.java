package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    CancelDialogListener(LogoutClickListener logoutclicklistener)
    {
    }

    CancelDialogListener(UpdateDialogTask updatedialogtask)
    {
    }
}
