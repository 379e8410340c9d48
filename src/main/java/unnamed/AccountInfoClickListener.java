/*
 * Shows an account information dialog when its option row is clicked: the stored user name, then
 * fixed version, app id, publisher, website and support strings. The OK button does nothing beyond
 * the dialog's own dismissal. Unless the activity hides account management, a second button passes
 * control to ExtendDialogListener to open the account screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

final class AccountInfoClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The user name comes from the "login" preferences that RegRequestTask fills after a
        // successful registration; with no entry it shows as empty.
        String username = (adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE)).getString("username", "");
        AlertDialog.Builder builder = (new AlertDialog.Builder(adapter.activity)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.account_info).setMessage((new StringBuilder(String.valueOf(adapter.activity.getString(R.string.username_label)))).append("\uFF1A").append(username).append("\n").append(adapter.activity.getString(R.string.current_version)).append("\uFF1A").append(adapter.activity.getString(R.string.app_version)).append("\n").append(adapter.activity.getString(R.string.app_id_label)).append("\uFF1A").append(adapter.activity.getString(R.string.app_id_value)).append("\n").append(adapter.activity.getString(R.string.publisher_label)).append("\uFF1A").append(adapter.activity.getString(R.string.publisher_value)).append("\n").append(adapter.activity.getString(R.string.website_label)).append("\uFF1A").append(adapter.activity.getString(R.string.website_value)).append("\n").append(adapter.activity.getString(R.string.support_label)).append("\uFF1A").append(adapter.activity.getString(R.string.support_value)).toString()).setNegativeButton(R.string.ok, new EmptyDialogListener(this));
        // hideAccount decides whether the manage-account button is added at all.
        if(!adapter.activity.hideAccount)
            builder.setPositiveButton(R.string.manage_account, new ExtendDialogListener(this));
        builder.show();
    }

    final OptionAdapter adapter;

    AccountInfoClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
