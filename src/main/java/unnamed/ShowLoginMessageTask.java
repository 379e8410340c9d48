package unnamed;

import android.widget.Toast;

final class ShowLoginMessageTask implements Runnable {
  private LoginTask task;
  private LoginResponse result;

  ShowLoginMessageTask(LoginTask task, LoginResponse result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    Toast.makeText(task.clickListener.loginLayout.activity, result.result.message, 1).show();
  }
}
