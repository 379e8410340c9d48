/*
 * Close button of the fetch error dialog: it finishes the list view's activity, reaching the view
 * through the dialog runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListView;

final class ExitClickListener2
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable3 owner;

  ExitClickListener2(ErrorDialogRunnable3 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListView.getActivity(this.owner.owner.listView).finish();
  }
}
