package unnamed;

import android.app.AlertDialog;

/**
 * The dialog shown when automatic registration fails. Its buttons reach the failed task: to retry
 * it, or to open login or registration from its activity.
 */
final class ActionHost
{
  /**
   * Kept so the button listeners can reach the failed task and its activity.
   */
  final AutoRegTask task;

  ActionHost(AutoRegTask task)
  {
    this.task = task;
  }

  final void show(String message)
  {
    // Positive retries, neutral opens login, negative opens registration. AutoRegTask calls this
    // only while its activity is not finishing.
    new AlertDialog.Builder(this.task.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(message)
      .setPositiveButton(R.string.retry, new RetryClickListener(this))
      .setNeutralButton(R.string.login_title, new LoginClickListener2(this))
      .setNegativeButton(R.string.reg_title, new RegClickListener2(this)).show();
  }
}
