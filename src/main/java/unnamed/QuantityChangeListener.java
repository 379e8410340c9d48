/*
 * Tracks the quantity picker: each new value is stored as the cart view's new count, and a value
 * above the selected item's stock shows a warning toast, although the value is still stored.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCartView;

final class QuantityChangeListener
  implements OnValueChangedListener
{
  private QuantityClickListener clickListener;

  QuantityChangeListener(QuantityClickListener listener)
  {
    this.clickListener = listener;
  }

  @Override
  public final void onValueChanged(int value)
  {
    WeShopCartView.setNewCount(this.clickListener.adapter.cartView, value);
    if (value > ((CartItem)this.clickListener.adapter.items.get(WeShopCartView.getSelectedPosition(this.clickListener.adapter.cartView))).stock)
      Toast.makeText(this.clickListener.adapter.activity, "\u5e93\u5b58\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
  }
}
