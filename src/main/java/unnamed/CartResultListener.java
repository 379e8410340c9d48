package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Reloads the cart when a started activity returns with a matching request and result code.
 */
public final class CartResultListener
  implements ActivityResultListener
{
  private WeShopCartView cartView;

  public CartResultListener(WeShopCartView paramWeShopCartView)
  {
    this.cartView = paramWeShopCartView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Request 60123 reloads only when its result code is 10009.
    if ((paramInt1 == 60123) && (paramInt2 == 10009))
      WeShopCartView.reload(this.cartView);
    // Request 60234 clears select-all, reloads and resets the select-all icon, but only if
    // everything was checked.
    if ((paramInt1 == 60234) && (WeShopCartView.isAllChecked(this.cartView)))
    {
      WeShopCartView.setAllChecked(this.cartView, false);
      WeShopCartView.reload(this.cartView);
      WeShopCartView.getCheckAllImage(this.cartView).setImageDrawable(WeShopCartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.check_off));
    }
  }
}
