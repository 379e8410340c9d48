/*
 * Opens the profile of a dynamic entry's user. The tap sends an action of type 200009, with the
 * user's uid as hpUid, through the adapter's activity.
 */
package unnamed;

import android.view.View;

final class HpUidClickListener implements View.OnClickListener {
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  HpUidClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200009;
    actionItem.params = ("&hpUid=" + this.item.user.uid);
    ActionDispatcher.dispatch(adapter.activity, actionItem, null);
  }
}
