/*
 * Shows a load failure as an alert with the exception message, a retry button and a close button,
 * then marks the view loaded.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.ActionView;

final class ErrorDialogRunnable2
  implements Runnable
{
  final ActionLoadRunnable parent;
  private Exception error;

  ErrorDialogRunnable2(ActionLoadRunnable parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      // If building or showing the dialog throws, the exception is swallowed and setLoaded is
      // skipped.
      new AlertDialog.Builder(ActionView.getActivity(this.parent.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener3(this)).setNegativeButton(R.string.close, new ErrorCancelListener(this)).show();
      ActionView.setLoaded(this.parent.view, Boolean.valueOf(true));
    }
    catch (Exception e)
    {
    }
  }
}
