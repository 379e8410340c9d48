package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

/**
 * Dispatches the text entry's stored action. It is attached only when that action was non-null at
 * bind time.
 */
final class TagClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  TagClickListener2(CommodityDetailUpdater paramCommodityDetailUpdater)
  {
    this.updater = paramCommodityDetailUpdater;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionDispatcher.dispatch(this.updater.activity, CommodityDetailPageView.getTextEntryAction(this.updater.detailView), null);
  }
}
