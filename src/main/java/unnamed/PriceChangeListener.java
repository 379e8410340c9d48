/*
 * Whenever the count picker changes, this rewrites the total price as the currency symbol followed
 * by count times unit price to two decimals, so 3 × 19.9 gives the symbol then 59.70. The oldValue
 * argument is not used.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class PriceChangeListener implements OnValueChangedListener {
  private WeShopDetailPageView view;

  public PriceChangeListener(WeShopDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onValueChanged(int oldValue) {
    WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).item.currency.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getCountPicker(this.view).getValue() * WeShopDetailPageView.getUnitPrice(this.view))));
  }
}
