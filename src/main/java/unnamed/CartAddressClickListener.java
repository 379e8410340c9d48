package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderCartView;

/**
 * A tap on the receiver of the order form: loads the user's addresses and opens the list to pick
 * one from.
 */
public final class CartAddressClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CartAddressClickListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Shown before the addresses load.
    WeShopOrderCartView.getLoadingDialog(this.view).show();
    // The load runs on a worker thread, off the UI thread.
    new Thread(new AddressPickTask(this)).start();
  }
}
