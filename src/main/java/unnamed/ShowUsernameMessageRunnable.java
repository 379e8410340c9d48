/*
 * Shows the server's user-name-change message as a long toast on the main thread, where
 * UsernameChangeTask posts it through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowUsernameMessageRunnable
  implements Runnable
{
  private UsernameChangeTask task;
  private String message;

  ShowUsernameMessageRunnable(UsernameChangeTask task, String message)
  {
    this.task = task;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(this.task.listener.view.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
