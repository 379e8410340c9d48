/*
 * On click, dispatches the action of the first attached entry of a dynamic item through the
 * adapter's activity; get(0) needs at least one entry.
 */
package unnamed;

import android.view.View;

final class FirstItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  FirstItemClickListener3(FriendDynamicAdapter adapter, DynamicItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo)this.item.attachment.items.get(0)).action, null);
  }
}
