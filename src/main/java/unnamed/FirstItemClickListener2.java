/*
 * Dispatches the action of the first entry in the detail's item links through ActionDispatcher.
 * The links list must hold at least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class FirstItemClickListener2 implements View.OnClickListener {
  private WeShopDetailPageView view;

  public FirstItemClickListener2(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).itemDetails.links.get(0).action, null);
  }
}
