/*
 * On click, dispatches the action of the third attached entry of a dynamic item through the
 * adapter's activity; get(2) needs at least three entries.
 */
package unnamed;

import android.view.View;

final class ThirdItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  ThirdItemClickListener3(FriendDynamicAdapter adapter, DynamicItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, ((ItemInfo)this.item.attachment.items.get(2)).action, null);
  }
}
