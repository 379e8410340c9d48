/*
 * On click, this builds an ActionItem with type 232 and params FilterType=0. It runs a
 * FilterRequestTask for that item with the finish view's activity and 1 as the third argument.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopFinishView;

public final class FilterRequestClickListener implements View.OnClickListener {
  private WeShopFinishView view;

  public FilterRequestClickListener(WeShopFinishView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 232;
    actionItem.params = "FilterType=0";
    new FilterRequestTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
  }
}
