/*
 * Opens the profile of a dynamic entry's user by dispatching a new action of type 200009 with the
 * uid as hpUid, the same action HpUidClickListener builds.
 */
package unnamed;

import android.view.View;

final class UserProfileClickListener2 implements View.OnClickListener {
    private FriendDynamicAdapter adapter;
    private DynamicItem item;

    UserProfileClickListener2(FriendDynamicAdapter adapter, DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        actionItem.params = ("&hpUid=" + this.item.user.uid);
        ActionDispatcher.dispatch(this.adapter.activity, actionItem, null);
    }
}
