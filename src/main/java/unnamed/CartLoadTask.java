package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Loads the cart and shows it on success, or shows an alert with the server message on failure.
 */
public final class CartLoadTask
  implements Runnable
{
  private WeShopCartView cartView;

  public CartLoadTask(WeShopCartView paramWeShopCartView)
  {
    this.cartView = paramWeShopCartView;
  }

  @Override
  public final void run()
  {
    try
    {
      CartResult localResult = LogUtil.loadCart(WeShopCartView.getActivity(this.cartView));
      if (localResult.status.success)
      {
        WeShopCartView.setCartResult(this.cartView, localResult);
        WeShopCartView.showCart(this.cartView);
        return;
      }
      // The dialog is built from this run method, so it must run on a thread that can show UI.
      new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView)).setIcon(2130837672).setTitle(2131165224).setMessage(localResult.status.message).setNeutralButton(2131165225, new CartErrorDialogListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
