/*
 * Close button of the load error dialog: finishes the activity of the ActionView whose load
 * failed, reached through the error runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ActionView;

final class ErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable2 parent;

  ErrorCancelListener(ErrorDialogRunnable2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.parent.parent.view).finish();
  }
}
