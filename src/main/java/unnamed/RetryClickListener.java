package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that restarts automatic registration for the failed task's activity.
 */
final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private ActionHost host;

  RetryClickListener(ActionHost host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Each click starts a fresh task, since an AsyncTask instance can run only once.
    new AutoRegTask(this.host.task.activity).execute();
  }
}
