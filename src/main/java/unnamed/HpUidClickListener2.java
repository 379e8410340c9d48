/*
 * On click, dispatches an action of type 200009 through the adapter's activity, with params built
 * from the item's user uid; uid 123, for example, gives "&hpUid=123".
 */
package unnamed;

import android.view.View;

final class HpUidClickListener2
  implements View.OnClickListener
{
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  HpUidClickListener2(FriendDynamicAdapter adapter, DynamicItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionItem action = new ActionItem();
    action.type = 200009;
    action.params = ("&hpUid=" + this.item.user.uid);
    ActionDispatcher.dispatch(this.adapter.activity, action, null);
  }
}
