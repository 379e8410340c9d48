/*
 * On click, dispatches the action of the second attached entry of a dynamic item through the
 * adapter's activity; get(1) needs at least two entries.
 */
package unnamed;

import android.view.View;

final class SecondItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  SecondItemClickListener3(FriendDynamicAdapter adapter, DynamicItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo)this.item.attachment.items.get(1)).action, null);
  }
}
