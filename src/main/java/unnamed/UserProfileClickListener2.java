package unnamed;

import android.view.View;

/**
 * Opens the author's profile for a dynamic item by dispatching action type 200009 with "&hpUid="
 * followed by the item's user uid.
 */
final class UserProfileClickListener2 implements View.OnClickListener {
    private FriendDynamicAdapter holder;
    private DynamicItem item;

    UserProfileClickListener2(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
        this.holder = shopHolder;
        this.item = dynamicItem;
    }

    @Override
    public final void onClick(View v) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = 200009;
        localActionItem.params = ("&hpUid=" + this.item.user.uid);
        ActionDispatcher.dispatch(this.holder.context, localActionItem, null);
    }
}
