/*
 * Records which cart row the user touched and that row's count before any edit, so the quantity
 * dialog opened by the following click works on that row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopCartView;

final class CartItemTouchListener
  implements View.OnTouchListener
{
  private CartAdapter adapter;
  private int position;

  CartItemTouchListener(CartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopCartView.setSelectedPosition(this.adapter.cartView, this.position);
    WeShopCartView.setOriginalCount(this.adapter.cartView, ((CartItem)this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).count);
    // Returning false leaves the touch unconsumed, so the view's click listener still fires.
    return false;
  }
}
