/*
 * Dispatches the action of the third entry in the detail's item links through ActionDispatcher.
 * The links list must hold at least three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class ThirdItemClickListener2 implements View.OnClickListener {
  private WeShopDetailPageView view;

  public ThirdItemClickListener2(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).itemDetails.links.get(2).action, null);
  }
}
