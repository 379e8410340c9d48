/*
 * Treats items as a flat list in which a header row is followed by its products. The new state is
 * the inverse of the header row's flag, and the cart total is recomputed afterwards.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Checks or unchecks all products of the seller whose header row was tapped.
 */
final class GroupCheckClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  private int position;

  GroupCheckClickListener(CartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    boolean checked = !((CartItem)this.adapter.items.get(this.position)).checked;
    // Stops at the end of the list or at the first row with a null price; e.g. at position 3 with
    // a null price at 6, rows 4 and 5 change.
    for (int i = this.position + 1; (i < this.adapter.items.size()) && (((CartItem)this.adapter.items.get(i)).price != null); i++)
      ((CartItem)this.adapter.items.get(i)).checked = checked;
    WeShopCartView.updateTotal(this.adapter.cartView);
  }
}
