/*
 * Reacts to results from activities started by the cart view. Request 60123 answered with result
 * 10009 reloads the cart. Request 60234 clears the check-all state and reloads, but only while
 * everything was checked.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopCartView;

public final class CartResultListener
  implements ActivityResultListener
{
  private WeShopCartView cartView;

  public CartResultListener(WeShopCartView view)
  {
    this.cartView = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60123) && (resultCode == 10009))
      WeShopCartView.reload(this.cartView);
    // This branch ignores the result code.
    if ((requestCode == 60234) && (WeShopCartView.isAllChecked(this.cartView)))
    {
      WeShopCartView.setAllChecked(this.cartView, false);
      WeShopCartView.reload(this.cartView);
      WeShopCartView.getCheckAllImage(this.cartView).setImageDrawable(WeShopCartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.check_off));
    }
  }
}
