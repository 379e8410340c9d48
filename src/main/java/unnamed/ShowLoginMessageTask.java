/*
 * Posted when the server rejects a login. It shows the server's result message in a long toast
 * through the login activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginMessageTask implements Runnable {
  private LoginTask task;
  private LoginResponse response;

  ShowLoginMessageTask(LoginTask task, LoginResponse response) {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    Toast.makeText(task.clickListener.loginLayout.activity, response.result.message, Toast.LENGTH_LONG).show();
  }
}
