/*
 * Builds an ActionItem of type 240 that carries the user id as a toUID parameter, so user id 1234
 * gives &toUID=1234. It runs that item through FilterRequestTask with 0 as the third argument.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopFinishView;

public final class FollowUserClickListener implements View.OnClickListener {
  private WeShopFinishView view;
  private long userId;

  public FollowUserClickListener(WeShopFinishView view, long userId) {
    this.view = view;
    this.userId = userId;
  }

  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 240;
    actionItem.params = "&toUID=" + this.userId;
    new FilterRequestTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
  }
}
