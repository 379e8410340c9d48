package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

/**
 * Dispatches the icon entry's stored action. It is attached to the icon entry's click view.
 */
final class ServiceClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  ServiceClickListener2(CommodityDetailUpdater paramCommodityDetailUpdater)
  {
    this.updater = paramCommodityDetailUpdater;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getIconEntryAction(this.updater.detailView), null);
  }
}
