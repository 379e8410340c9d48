/*
 * Handles a choice in a dialog built from an action result. Indexes below the item count dispatch
 * that action item, and the index just past them restarts the fetch task on a new thread unless
 * retry is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListView;

public final class ItemDialogListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] labels;
  private CListView listView;
  private ActionResult result;

  public ItemDialogListener(CListView listView, ActionResult result, Context context, CharSequence[] labels)
  {
    this.listView = listView;
    this.result = result;
    this.context = context;
    this.labels = labels;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Example: with 3 items, indexes 0 to 2 dispatch, 3 retries unless hideRetry is set, and any
    // larger index does nothing.
    if (which < this.result.items.size())
    {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.result.items.get(which), null);
    }
    else if ((which == this.result.items.size()) && (!this.result.hideRetry))
    {
      new Thread(CListView.getFetchTask(this.listView)).start();
    }
    else
    {
    }
  }
}
