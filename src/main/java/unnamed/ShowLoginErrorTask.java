/*
 * Posted to the login activity's handler after an exception. It shows the exception's message in a
 * long toast.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginErrorTask implements Runnable {
  private LoginTask task;
  private Exception exception;

  ShowLoginErrorTask(LoginTask task, Exception exception) {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run() {
    Toast.makeText(task.clickListener.loginLayout.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
