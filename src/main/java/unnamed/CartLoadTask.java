/*
 * Loads the cart off the UI thread. On success it stores the result in the cart view and asks the
 * view to show the cart; otherwise it shows an alert with the status message.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.WeShopCartView;

public final class CartLoadTask
  implements Runnable
{
  private WeShopCartView cartView;

  public CartLoadTask(WeShopCartView view)
  {
    this.cartView = view;
  }

  @Override
  public final void run()
  {
    try
    {
      CartResult result = LogUtil.loadCart(WeShopCartView.getActivity(this.cartView));
      if (result.status.success)
      {
        WeShopCartView.setCartResult(this.cartView, result);
        WeShopCartView.showCart(this.cartView);
        return;
      }
      // The task runs off the UI thread, so the dialog is shown on it.
      WeShopCartView.getActivity(this.cartView).runOnUiThread(new Runnable() { public void run() {
      new AlertDialog.Builder(WeShopCartView.getActivity(cartView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(result.status.message).setNeutralButton(R.string.close, new CartErrorDialogListener(CartLoadTask.this)).show();
      } });
      return;
    }
    catch (Exception e)
    {
      // An exception is only printed; no dialog or empty state is shown.
      e.printStackTrace();
    }
  }
}
