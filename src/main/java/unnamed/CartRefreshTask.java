/*
 * Turns the stored cart result into the flat row list that the cart adapter shows and installs a
 * new adapter, or switches the screen to its empty state. Each group adds its items, preceded by a
 * header row that holds the group's id, name and stock.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask
  implements Runnable
{
  private WeShopCartView cartView;

  public CartRefreshTask(WeShopCartView view)
  {
    this.cartView = view;
  }

  @Override
  public final void run()
  {
    // The empty state is chosen when there are no groups at all, or when the load succeeded with
    // an empty group list.
    if ((WeShopCartView.getCartResult(this.cartView).groups == null) || ((WeShopCartView.getCartResult(this.cartView).status.success) && (WeShopCartView.getCartResult(this.cartView).groups.size() == 0)))
    {
      this.cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
      this.cartView.findViewById(R.id.cart_list).setVisibility(View.GONE);
      this.cartView.findViewById(R.id.cart_check_all_bar).setVisibility(View.GONE);
      this.cartView.findViewById(R.id.cart_total_bar).setVisibility(View.GONE);
      return;
    }
    ArrayList groups = WeShopCartView.getCartResult(this.cartView).groups;
    // The row list is rebuilt from scratch, so earlier rows and their state are dropped.
    WeShopCartView.setItems(this.cartView, new ArrayList());
    // Two groups with 2 and 1 items give 5 rows: header, item, item, header, item; a single group
    // with 3 items gives just those 3 rows.
    for (int i = 0; i < groups.size(); i++)
    {
      CartItem header = new CartItem();
      header.groupId = ((CartGroup)groups.get(i)).id;
      header.name = ((CartGroup)groups.get(i)).name;
      header.stock = ((CartGroup)groups.get(i)).stock;
      // a group header row is only listed when the cart has more than one group
      if (WeShopCartView.getCartResult(this.cartView).groups.size() != 1)
        WeShopCartView.getItems(this.cartView).add(header);
      for (int j = 0; j < ((CartGroup)groups.get(i)).items.size(); j++)
        WeShopCartView.getItems(this.cartView).add(((CartGroup)groups.get(i)).items.get(j));
    }
    // The total restarts at 0.00, and the new adapter resets every check entry to false.
    WeShopCartView.getTotalText(this.cartView).setText("0.00");
    WeShopCartView.setCartAdapter(new CartAdapter(this.cartView, WeShopCartView.getActivity(this.cartView), WeShopCartView.getItems(this.cartView)));
    WeShopCartView.getListView(this.cartView).setAdapter(WeShopCartView.getCartAdapter());
  }
}
