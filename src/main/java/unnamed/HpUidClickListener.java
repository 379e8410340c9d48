package unnamed;

import android.view.View;

/**
 * Opens the profile of the dynamic item's author by dispatching action type 200009 with that
 * user's uid as the hpUid parameter.
 */
final class HpUidClickListener implements View.OnClickListener {
  private FriendDynamicAdapter holder;
  private DynamicItem item;

  HpUidClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
    holder = shopHolder;
    item = dynamicItem;
  }

  @Override
  public final void onClick(View v) {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200009;
    localActionItem.params = ("&hpUid=" + this.item.user.uid);
    ActionDispatcher.dispatch(holder.context, localActionItem, null);
  }
}
