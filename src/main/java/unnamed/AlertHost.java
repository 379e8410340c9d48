/*
 * Shows a plain alert with a title, a message, an icon and one OK button; the button's listener is
 * given this host.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain alert with one button that closes it.
 */
final class AlertHost
{
  private final Context context;

  AlertHost(Context context)
  {
    this.context = context;
  }

  final void show(String title, String message, int icon)
  {
    new AlertDialog.Builder(this.context).setIcon(icon).setTitle(title).setMessage(message)
      .setPositiveButton(android.R.string.ok, new DismissClickListener(this)).show();
  }
}
