package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        (new AlertDialog.Builder(adapter.activity)).setTitle(adapter.activity.getResources().getString(0x7f070028)).setMessage(adapter.activity.getResources().getString(0x7f0700ca)).setPositiveButton(adapter.activity.getResources().getString(0x7f070105), new LogoutConfirmListener(this)).setNegativeButton(adapter.activity.getResources().getString(0x7f070026), new CancelDialogListener(this)).setCancelable(false).show();
    }

    final OptionAdapter adapter;

    LogoutClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }
}
