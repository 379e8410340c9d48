package unnamed;

import android.view.View;

import welvavan.com.client3499656.component.MyRange;
import welvavan.com.client3499656.view.WeShopOrderSubmitView;

/**
 * Confirm button of the order form's quantity dialog: closes it, takes the new quantity and asks
 * for the freight again; the price follows when it comes (FreightPriceUpdater).
 */
public final class QuantityDismissListener
  implements View.OnClickListener
{
  final SubmitViewHolder viewHolder;

  public QuantityDismissListener(SubmitViewHolder holder)
  {
    this.viewHolder = holder;
  }

  @Override
  public final void onClick(View v)
  {
    MyRange range = (MyRange)WeShopOrderSubmitView.getInfoDialog(this.viewHolder.view).findViewById(R.id.quantity_range);
    WeShopOrderSubmitView.getInfoDialog(this.viewHolder.view).dismiss();
    try
    {
      // Input that isn't a whole number keeps the old quantity and skips the freight request. The
      // dialog is already closed by then.
      WeShopOrderSubmitView.setQuantity(this.viewHolder.view, Integer.parseInt(MyRange.getInput(range).getText().toString()));
    }
    catch (NumberFormatException e)
    {
      return;
    }
    // Marked pending before the thread starts, so the form knows a new freight is on its way.
    WeShopOrderSubmitView.setFreightPending(this.viewHolder.view, true);
    new Thread(new QuantityFreightLoader(this)).start();
  }
}
