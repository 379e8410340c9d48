package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Checks or unchecks one product of the cart, and recomputes the total.
 */
final class ItemCheckClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  private CartItem item;

  ItemCheckClickListener(CartAdapter adapter, CartItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // Only the local flag flips and nothing goes to the server. The total is redrawn straight
    // after.
    this.item.checked = !this.item.checked;
    WeShopCartView.updateTotal(this.adapter.cartView);
  }
}
