/*
 * Dispatches the goods button's action when the button is tapped, reading the action from the page
 * view at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class StatusClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  StatusClickListener2(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getGoodsButtonAction(this.updater.detailView), null);
  }
}
