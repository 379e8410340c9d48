package unnamed;

import android.view.View;

/**
 * Opens the page of a product of the cart.
 */
final class CartItemDetailClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  private CartItem item;

  CartItemDetailClickListener(CartAdapter adapter, CartItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // The item's action may be null when the answer gave none; the third argument is always null.
    ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
  }
}
