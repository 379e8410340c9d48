package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Cancel button of the quantity dialog: closes and drops it, so the next one is built for its row.
 */
final class QuantityCancelListener
  implements View.OnClickListener
{
  private QuantityClickListener clickListener;

  QuantityCancelListener(QuantityClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopCartView.getCountDialog(this.clickListener.adapter.cartView).dismiss();
    // Cleared after dismissing, so the next tap builds a fresh dialog for its own row instead of
    // reusing this one.
    WeShopCartView.setCountDialog(this.clickListener.adapter.cartView, null);
  }
}
