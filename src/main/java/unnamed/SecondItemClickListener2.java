/*
 * Dispatches the action of the second entry in the detail's item links through ActionDispatcher.
 * The links list must hold at least two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class SecondItemClickListener2 implements View.OnClickListener {
  private WeShopDetailPageView view;

  public SecondItemClickListener2(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).itemDetails.links.get(1).action, null);
  }
}
