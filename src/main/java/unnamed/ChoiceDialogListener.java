package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CommodityDetailPageView;

/**
 * Handles a pick from a list whose first entries are the loaded actions.
 */
public final class ChoiceDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionResult choices;
  private Context context;
  private CommodityDetailPageView detailView;
  private CharSequence[] labels;

  public ChoiceDialogListener(CommodityDetailPageView paramCommodityDetailPageView, ActionResult paramActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.detailView = paramCommodityDetailPageView;
    this.choices = paramActionResult;
    this.context = paramContext;
    this.labels = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indices below the action count dispatch that action. The next index (3 with three actions)
    // starts loading more on a new thread, but only while not all are loaded. Any other pick does
    // nothing.
    if (paramInt < this.choices.items.size())
    {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.choices.items.get(paramInt), null);
    }
    else if ((paramInt == this.choices.items.size()) && (!this.choices.hideRetry.booleanValue()))
    {
      new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.labels;
    }
  }
}
