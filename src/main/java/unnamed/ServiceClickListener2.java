/*
 * Dispatches the icon entry's action when the icon entry section is tapped, reading the action
 * from the page view at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class ServiceClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  ServiceClickListener2(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getIconEntryAction(this.updater.detailView), null);
  }
}
