/*
 * Opens the quantity dialog for the cart row last recorded by the touch listener. The dialog is
 * built once and kept in the cart view, and while it is kept, later taps just show it again. The
 * confirm listener drops the dialog, so the next tap builds a new one with the stock and count of
 * the row selected at that time.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import welvavan.com.client3499656.component.MyRange;
import welvavan.com.client3499656.view.WeShopCartView;

final class QuantityClickListener
  implements View.OnClickListener
{
  final CartAdapter adapter;

  QuantityClickListener(CartAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeShopCartView.getCountDialog(this.adapter.cartView) == null)
    {
      WeShopCartView.setCountDialog(this.adapter.cartView, new Dialog(this.adapter.activity));
      WeShopCartView.getCountDialog(this.adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
      WeShopCartView.getCountDialog(this.adapter.cartView).setCanceledOnTouchOutside(true);
      WeShopCartView.getCountDialog(this.adapter.cartView).setContentView(R.layout.quantity_dialog);
      WeShopCartView.getCountDialog(this.adapter.cartView).show();
      ((TextView)WeShopCartView.getCountDialog(this.adapter.cartView).findViewById(R.id.quantity_stock)).setText("" + ((CartItem)this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      new MyRange(this.adapter.activity);
      MyRange range = (MyRange)WeShopCartView.getCountDialog(this.adapter.cartView).findViewById(R.id.quantity_range);
      range.setCount(((CartItem)this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).count);
      range.setMax(((CartItem)this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).stock);
      // The change listener records each picked value, which the confirm listener then checks.
      range.setOnChange(new QuantityChangeListener(this));
      WeShopCartView.getCountDialog(this.adapter.cartView).findViewById(R.id.confirm_button).setOnClickListener(new QuantityConfirmListener(this));
      WeShopCartView.getCountDialog(this.adapter.cartView).findViewById(R.id.cancel_button).setOnClickListener(new QuantityCancelListener(this));
      return;
    }
    WeShopCartView.getCountDialog(this.adapter.cartView).show();
  }
}
