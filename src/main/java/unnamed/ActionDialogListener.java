/*
 * Handles a choice in a dialog built from a load result. Positions below the item count dispatch
 * that item, the next position retries loading unless retry is hidden, and the last label finishes
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.ActionView;

public final class ActionDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ActionResult result;
  private CharSequence[] labels;

  public ActionDialogListener(ActionView view, ActionResult result, CharSequence[] labels)
  {
    this.view = view;
    this.result = result;
    this.labels = labels;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Checks run in order. With 2 items and retry hidden, labels has 3 entries: 0 and 1 dispatch,
    // and 2 fails the retry test and closes.
    if (which < this.result.items.size())
    {
      ActionDispatcher.dispatch(ActionView.getActivity(this.view), (ActionItem)this.result.items.get(which), null);
    }
    else if ((which == this.result.items.size()) && (!this.result.hideRetry))
    {
      // the entry after the actions retries loading
      ActionView.getProgressDialog(this.view).show();
      // The progress dialog is shown before the load thread starts, so it covers the wait.
      new Thread(ActionView.getLoader(this.view)).start();
    }
    else if (which == -1 + this.labels.length)
    {
      ActionView.getActivity(this.view).finish();
    }
  }
}
