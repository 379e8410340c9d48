/*
 * Handles a choice dialog whose rows are the action items followed by an optional retry row.
 * Tapping an item dispatches that item's action. Tapping the row just past the items reruns the
 * page's load task on a new thread, unless retry is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CommodityDetailPageView;

public final class ChoiceDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionResult choices;
  private Context context;
  private CommodityDetailPageView detailView;
  private CharSequence[] labels;

  public ChoiceDialogListener(CommodityDetailPageView detailView, ActionResult choices, Context context, CharSequence[] labels)
  {
    this.detailView = detailView;
    this.choices = choices;
    this.context = context;
    this.labels = labels;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 items, which 0 to 2 dispatches, 3 retries, and any larger value does nothing.
    if (which < this.choices.items.size())
    {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.choices.items.get(which), null);
    }
    else if ((which == this.choices.items.size()) && (!this.choices.hideRetry.booleanValue()))
    {
      new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
    }
  }
}
