/*
 * Retry button of the load error dialog: shows the progress dialog again and runs the view's
 * loader on a new thread, repeating the whole load.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ActionView;

final class ErrorRetryListener3
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorRetryListener3(ErrorDialogRunnable2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getProgressDialog(this.parent.parent.view).show();
    new Thread(ActionView.getLoader(this.parent.parent.view)).start();
  }
}
