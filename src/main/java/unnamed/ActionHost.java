package unnamed;

import android.app.AlertDialog;

/**
 * The dialog shown when automatic registration fails. Its buttons reach the failed task as
 * owner (retry) and as parent (the activity that opens login or registration).
 */
final class ActionHost
{
  final AutoRegTask owner;
  final AutoRegTask parent;

  ActionHost(AutoRegTask task)
  {
    this.owner = task;
    this.parent = task;
  }

  final void show(String message)
  {
    new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(message)
      .setPositiveButton(R.string.retry, new RetryClickListener(this))
      .setNeutralButton(R.string.login_title, new LoginClickListener2(this))
      .setNegativeButton(R.string.reg_title, new RegClickListener2(this)).show();
  }
}
