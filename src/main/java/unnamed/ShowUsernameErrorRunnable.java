/*
 * Shows the exception message from a failed user-name change as a long toast, and is posted
 * through the activity's handler so it runs on the main thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowUsernameErrorRunnable
  implements Runnable
{
  private UsernameChangeTask task;
  private Exception error;

  ShowUsernameErrorRunnable(UsernameChangeTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    Toast.makeText(this.task.listener.view.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
