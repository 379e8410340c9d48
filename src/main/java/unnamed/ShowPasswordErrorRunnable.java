/*
 * Shows the exception message from a failed password change as a long toast, and is posted to the
 * activity's handler so it runs on the main thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowPasswordErrorRunnable
  implements Runnable
{
  private PasswordChangeTask task;
  private Exception error;

  ShowPasswordErrorRunnable(PasswordChangeTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    Toast.makeText(this.task.listener.view.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
