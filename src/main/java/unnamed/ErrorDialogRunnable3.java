/*
 * Runs on the UI thread after a fetch throws. It shows an alert with the exception message, a
 * retry button that restarts the fetch task and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.CListView;

final class ErrorDialogRunnable3
  implements Runnable
{
  final FetchRunnable owner;
  private Exception error;

  ErrorDialogRunnable3(FetchRunnable owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is swallowed, so no dialog appears then.
    try
    {
      new AlertDialog.Builder(CListView.getActivity(this.owner.listView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener3(this)).setNegativeButton(R.string.close, new ExitClickListener2(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
