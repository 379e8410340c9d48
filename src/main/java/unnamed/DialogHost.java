package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells that a screen can't be shown: close leaves the screen, cancel stays on it.
 */
public final class DialogHost
{
  final Context context;

  public DialogHost(Context context)
  {
    this.context = context;
  }

  public final void show(String message)
  {
    // Each call builds a new dialog. Close's listener reaches this host through a DialogHost2, and
    // cancel's listener gets the host directly.
    new AlertDialog.Builder(this.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(message)
      .setPositiveButton(R.string.close, new CloseDialogListener(new DialogHost2(this)))
      .setNegativeButton(R.string.cancel, new NoOpClickListener2(this)).show();
  }
}
