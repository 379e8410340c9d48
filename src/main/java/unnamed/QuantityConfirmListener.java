/*
 * Confirms a quantity choice: it closes and forgets the dialog, then checks the new count against
 * the selected row's stock and against zero. Only a count within both limits starts the update on
 * a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCartView;

final class QuantityConfirmListener
  implements View.OnClickListener
{
  final QuantityClickListener clickListener;

  QuantityConfirmListener(QuantityClickListener listener)
  {
    this.clickListener = listener;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopCartView.getCountDialog(this.clickListener.adapter.cartView).dismiss();
    // Clearing the stored dialog makes the next tap on a count build a new dialog.
    WeShopCartView.setCountDialog(this.clickListener.adapter.cartView, null);
    if (WeShopCartView.getNewCount(this.clickListener.adapter.cartView) > ((CartItem)this.clickListener.adapter.items.get(WeShopCartView.getSelectedPosition(this.clickListener.adapter.cartView))).stock)
    {
      Toast.makeText(this.clickListener.adapter.activity, "\u5e93\u5b58\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
      return;
    }
    // With stock 5, a count of 6 or of 0 stops with a toast, while 3 reaches the update.
    if (WeShopCartView.getNewCount(this.clickListener.adapter.cartView) <= 0)
    {
      Toast.makeText(this.clickListener.adapter.activity, "\u8d2d\u4e70\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0", Toast.LENGTH_SHORT).show();
      return;
    }
    new Thread(new UpdateCountTask(this)).start();
  }
}
