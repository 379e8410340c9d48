/*
 * Dispatches the button entry's action when the entry button is tapped, reading the action from
 * the page view at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class PromoClickListener
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  PromoClickListener(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getButtonEntryAction(this.updater.detailView), null);
  }
}
