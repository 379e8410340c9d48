/*
 * Opens ManageAccountActivity from the account information dialog, reaching the activity through
 * the AccountInfoClickListener that created it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import welvavan.com.client3499656.ManageAccountActivity;

final class ExtendDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(accountListener.adapter.activity, ManageAccountActivity.class);
        // Every launch from this dialog passes isExtends as true to the opened screen.
        intent.putExtra("isExtends", true);
        accountListener.adapter.activity.startActivity(intent);
    }

    private AccountInfoClickListener accountListener;

    ExtendDialogListener(AccountInfoClickListener listener)
    {
        accountListener = listener;
    }
}
