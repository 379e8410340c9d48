package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class AccountInfoClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String s = (adapter.activity.getSharedPreferences("login", 0)).getString("username", "");
        AlertDialog.Builder builder = (new AlertDialog.Builder(adapter.activity)).setIcon(0x7f0200a8).setTitle(0x7f070064).setMessage((new StringBuilder(String.valueOf(adapter.activity.getString(0x7f0700aa)))).append("\uFF1A").append(s).append("\n").append(adapter.activity.getString(0x7f070068)).append("\uFF1A").append(adapter.activity.getString(0x7f07020a)).append("\n").append(adapter.activity.getString(0x7f070069)).append("\uFF1A").append(adapter.activity.getString(0x7f07020c)).append("\n").append(adapter.activity.getString(0x7f07006a)).append("\uFF1A").append(adapter.activity.getString(0x7f070222)).append("\n").append(adapter.activity.getString(0x7f07006b)).append("\uFF1A").append(adapter.activity.getString(0x7f070220)).append("\n").append(adapter.activity.getString(0x7f07006c)).append("\uFF1A").append(adapter.activity.getString(0x7f070221)).toString()).setNegativeButton(0x7f070025, new EmptyDialogListener(this));
        if(!adapter.activity.canExtend)
            builder.setPositiveButton(0x7f070063, new ExtendDialogListener(this));
        builder.show();
    }

    final OptionAdapter adapter;

    AccountInfoClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }
}
