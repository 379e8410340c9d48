/*
 * Shows the server's password-change message as a long toast on the main thread, where
 * PasswordChangeTask posts it through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowPasswordMessageRunnable
  implements Runnable
{
  private PasswordChangeTask task;
  private String message;

  ShowPasswordMessageRunnable(PasswordChangeTask task, String message)
  {
    this.task = task;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(this.task.listener.view.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
