/*
 * Opens the profile of a user shown in PhotoGridAdapter by dispatching an action of type 200009
 * with the uid as hpUid, using the detail page's activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class PhotoClickListener implements View.OnClickListener {
  private PhotoGridAdapter adapter;
  private UserBriefInfo user;

  PhotoClickListener(PhotoGridAdapter gridAdapter, UserBriefInfo userInfo) {
    adapter = gridAdapter;
    user = userInfo;
  }

  @Override
  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200009;
    actionItem.params = ("&hpUid=" + user.uid);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.pageView), actionItem, null);
  }
}
