/*
 * Button handler that does nothing itself, so the dialog just closes through its default button
 * handling; the constructor argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    EmptyDialogListener(AccountInfoClickListener listener)
    {
    }
}
