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
    new AlertDialog.Builder(this.context).setIcon(R.drawable.alert_dialog_icon).setTitle(2131165224).setMessage(message)
      .setPositiveButton(2131165225, new CloseDialogListener(new DialogHost2(this)))
      .setNegativeButton(R.string.cancel, new NoOpClickListener2(this)).show();
  }
}
