/*
 * Dispatches the text entry's action when the text entry section is tapped, reading the action
 * from the page view at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

final class TagClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  TagClickListener2(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getTextEntryAction(this.updater.detailView), null);
  }
}
